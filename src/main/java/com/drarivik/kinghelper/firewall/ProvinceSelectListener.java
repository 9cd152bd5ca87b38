/*
 * Handles confirmation of the province dialog. Indices 0 to 3 and 21 name a place with no city
 * step, so the name and index are saved and shown at once. Any other index sets the province name
 * and its city list on the activity and opens the city dialog. Saving is then left to
 * CitySelectListener, which appends the chosen city. The city dialog is requested before the
 * province dialog is removed, and that removal happens in every case.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

/**
 * 地域选择对话框按钮点击监听器
 */
final class ProvinceSelectListener implements DialogInterface.OnClickListener {
	
	ProvinceSelectListener(IpDialSettingsActivity context) {
		activity = context;
	}

	private final IpDialSettingsActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The numbers must follow the order of the province choices that set provinceIndex; 0 to 3
		// and 21 are handled up front, and every other index goes through the city branch below.
		if(activity.provinceIndex == 0){//直辖市----start
			// provinceCity is overwritten, not appended, so a city suffix left by an earlier pick
			// is dropped.
			activity.provinceCity = "北京";
			// Only the province index and name are saved here; the stored city index keeps
			// whatever value it had before.
			IpDialPrefs.setLocalProvinceIndex(activity.provinceIndex);
			IpDialPrefs.setLocalProvinceCity(activity.provinceCity);
			activity.provincePreference.setSummary(activity.provinceCity);
		} else if (activity.provinceIndex == 1) {
			activity.provinceCity = "上海";
			IpDialPrefs.setLocalProvinceIndex(activity.provinceIndex);
			IpDialPrefs.setLocalProvinceCity(activity.provinceCity);
			activity.provincePreference.setSummary(activity.provinceCity);
		} else if (activity.provinceIndex == 2) {
			activity.provinceCity = "天津";
			IpDialPrefs.setLocalProvinceIndex(activity.provinceIndex);
			IpDialPrefs.setLocalProvinceCity(activity.provinceCity);
			activity.provincePreference.setSummary(activity.provinceCity);
		} else if (activity.provinceIndex == 3) {
			activity.provinceCity = "重庆";
			IpDialPrefs.setLocalProvinceIndex(activity.provinceIndex);
			IpDialPrefs.setLocalProvinceCity(activity.provinceCity);
			activity.provincePreference.setSummary(activity.provinceCity);
		}//直辖市----end
		else if (activity.provinceIndex == 21) {//海南直接设置
			activity.provinceCity = "海南";
			IpDialPrefs.setLocalProvinceIndex(activity.provinceIndex);
			IpDialPrefs.setLocalProvinceCity(activity.provinceCity);
			activity.provincePreference.setSummary(activity.provinceCity);
		} else {
			// Only the bare province name is set here; CitySelectListener appends the city and
			// saves, so nothing is stored until a city is confirmed.
			if (activity.provinceIndex == 4) {
				activity.provinceCity = "河北";
				// Array positions are what cityIndex refers to and what gets saved, so reordering
				// entries changes which city a stored index means; e.g. provinceIndex 4 with
				// cityIndex 1 gives 河北石家庄.
				activity.cities = new String[] { "邯郸", "石家庄", "保定", "张家口", "承德", "唐山", "廊坊", "沧州", "衡水", "邢台", "秦皇岛" };
			} else if (activity.provinceIndex == 5) {
				activity.provinceCity = "山西";
				activity.cities = new String[] { "朔州", "忻州", "太原", "大同", "阳泉", "晋中", "长治", "晋城", "临汾", "吕梁", "运城" };
			} else if (activity.provinceIndex == 6) {
				activity.provinceCity = "内蒙古";
				activity.cities = new String[] { "海拉尔", "呼和浩特", "包头", "乌海", "集宁", "通辽", "赤峰", "鄂尔多斯", "东胜", "临河", "锡林浩特",
						"乌兰浩特", "阿拉善左旗" };
			} else if (activity.provinceIndex == 7) {
				activity.provinceCity = "辽宁";
				activity.cities = new String[] { "沈阳", "铁岭", "大连", "鞍山", "抚顺", "本溪", "丹东", "锦州", "营口", "阜新", "辽阳", "朝阳", "盘锦",
						"葫芦岛" };
			} else if (activity.provinceIndex == 8) {
				// 吉林 is both a province and a city here, so choosing cityIndex 1 yields 吉林吉林.
				activity.provinceCity = "吉林";
				activity.cities = new String[] { "长春", "吉林", "延吉州", "四平", "通化", "白城", "辽源", "松原", "白山", "珲春", "梅河口" };
			} else if (activity.provinceIndex == 9) {
				activity.provinceCity = "黑龙江";
				activity.cities = new String[] { "哈尔滨", "齐齐哈尔", "牡丹江", "佳木斯", "绥化", "黑河", "大兴安岭", "伊春", "大庆", "七台河", "鸡西", "鹤岗",
						"双鸭山" };
			} else if (activity.provinceIndex == 10) {
				activity.provinceCity = "江苏";
				activity.cities = new String[] { "南京", "无锡", "镇江", "苏州", "南通", "扬州", "盐城", "徐州", "淮安", "连云港", "常州", "泰州", "宿迁" };
			} else if (activity.provinceIndex == 11) {
				activity.provinceCity = "浙江";
				activity.cities = new String[] { "衢州", "杭州", "湖州", "嘉兴", "宁波", "绍兴", "台州", "温州", "丽水", "金华", "舟山" };
			} else if (activity.provinceIndex == 12) {
				activity.provinceCity = "安徽";
				activity.cities = new String[] { "滁州", "合肥", "蚌埠", "芜湖", "淮南", "马鞍山", "安庆", "宿州", "阜阳", "黄山", "淮北", "铜陵", "宣城", "六安",
						"巢湖", "池州" };
			} else if (activity.provinceIndex == 13) {
				activity.provinceCity = "福建";
				activity.cities = new String[] { "福州", "厦门", "宁德", "莆田", "泉州", "漳州", "龙岩", "三明", "南平" };
			} else if (activity.provinceIndex == 14) {
				activity.provinceCity = "江西";
				activity.cities = new String[] { "新余", "南昌", "九江", "上饶", "抚州", "宜春", "吉安", "赣州", "景德镇", "萍乡", "鹰潭" };
			} else if (activity.provinceIndex == 15) {
				activity.provinceCity = "山东";
				// Each province gets a fresh array of its own length (17 here), so cityIndex is
				// valid only against the array set in this same call.
				activity.cities = new String[] { "菏泽", "济南", "青岛", "淄博", "德州", "烟台","潍坊", "济宁", "泰安", "临沂", "滨州", "东营", "威海", "枣庄", "日照",
						"莱芜", "聊城" };
			} else if (activity.provinceIndex == 16) {
				activity.provinceCity = "河南";
				activity.cities = new String[] { "商丘", "郑州", "安阳", "新乡", "许昌", "平顶山", "信阳", "潢川", "南阳", "开封", "洛阳", "焦作", "鹤壁",
						"濮阳", "周口", "漯河", "驻马店", "三门峡" };
			} else if (activity.provinceIndex == 17) {
				activity.provinceCity = "湖北";
				activity.cities = new String[] { "武汉", "襄阳", "鄂州", "孝感", "黄冈", "黄石", "咸宁", "荆州", "宜昌", "恩施", "十堰", "随州", "荆门",
						"仙桃" };
			} else if (activity.provinceIndex == 18) {
				activity.provinceCity = "湖南";
				activity.cities = new String[] { "岳阳", "长沙", "湘潭", "株洲", "衡阳", "郴州", "常德", "益阳", "娄底", "邵阳", "吉首", "张家界", "怀化",
						"永州" };
			} else if (activity.provinceIndex == 19) {
				activity.provinceCity = "广东";
				activity.cities = new String[] { "广州", "汕尾", "阳江", "揭阳", "茂名", "江门", "韶关", "惠州", "梅州", "汕头", "深圳", "珠海", "佛山",
						"肇庆", "湛江", "中山", "河源", "清远", "云浮", "潮州", "东莞" };
			} else if (activity.provinceIndex == 20) {
				activity.provinceCity = "广西";
				activity.cities = new String[] { "防城港", "南宁", "柳州", "桂林", "梧州", "玉林", "百色", "钦州", "河池", "北海" };
			} else if (activity.provinceIndex == 22) {
				activity.provinceCity = "四川";
				activity.cities = new String[] { "成都", "攀枝花", "自贡", "绵阳", "南充", "达州", "遂宁", "广安", "巴中", "泸州", "宜宾", "内江", "资阳",
						"乐山", "眉山", "西昌", "雅安", "康定", "阿坝", "德阳", "广元" };
			} else if (activity.provinceIndex == 23) {
				activity.provinceCity = "贵州";
				activity.cities = new String[] { "贵阳", "遵义", "安顺", "都匀", "凯里", "铜仁", "毕节", "六盘水", "兴义" };
			} else if (activity.provinceIndex == 24) {
				activity.provinceCity = "云南";
				activity.cities = new String[] { "版纳", "德宏", "昭通", "昆明", "大理", "红河", "曲靖", "保山", "文山", "玉溪", "楚雄", "思茅", "临沧",
						"怒江", "迪庆", "丽江" };
			} else if (activity.provinceIndex == 25) {
				activity.provinceCity = "西藏";
				activity.cities = new String[] { "拉萨", "日喀则", "山南", "林芝", "昌都", "那曲", "阿里" };
			} else if (activity.provinceIndex == 26) {
				activity.provinceCity = "陕西";
				activity.cities = new String[] { "西安", "咸阳", "延安", "榆林", "渭南", "商州", "安康", "汉中", "宝鸡", "铜川" };
			} else if (activity.provinceIndex == 27) {
				activity.provinceCity = "甘肃";
				activity.cities = new String[] { "临夏", "兰州", "定西", "平凉", "庆阳", "金武", "张掖", "嘉酒", "天水", "武都", "甘南", "白银" };
			} else if (activity.provinceIndex == 28) {
				activity.provinceCity = "宁夏";
				// The shortest list, five entries, so cityIndex runs from 0 to 4 for this
				// province.
				activity.cities = new String[] { "银川", "石嘴山", "吴忠", "固原", "中卫" };
			} else if (activity.provinceIndex == 29) {
				activity.provinceCity = "青海";
				activity.cities = new String[] { "海北", "西宁", "海东", "黄南", "海南", "果洛", "玉树", "海西", "格尔木" };
			} else if (activity.provinceIndex == 30) {
				// Last case, index 30; an index matched by no branch, such as 31, leaves
				// provinceCity and cities as they were, yet the city dialog still opens.
				activity.provinceCity = "新疆";
				activity.cities = new String[] { "塔城", "哈密", "和田", "阿勒泰", "克州", "博州", "克拉玛依", "乌鲁木齐", "奎屯", "石河子", "昌吉", "吐鲁番",
						"巴州", "阿克苏", "喀什", "伊犁州" };
			}
			// 打开城市选择对话框
			activity.showDialog(8192);
		}
		// 关闭地域选择对话框
		activity.removeDialog(4096);
	}
}
