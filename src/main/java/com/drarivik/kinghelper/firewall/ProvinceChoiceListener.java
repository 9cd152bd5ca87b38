/*
 * Confirms the province choice using the provinceIndex set by ProvinceIndexListener. Index 0 (no
 * region) and the entries without a city list (1 to 4 and 22) are saved straight away with city
 * index 0 and 选择全省. Every index from 5 to 21 and 23 to 31 only sets provinceName and cityNames and
 * opens the city dialog (16384), leaving the save to CityChoiceListener. Dialog 12288 is removed
 * on every path.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

// 地区选择事件
final class ProvinceChoiceListener implements DialogInterface.OnClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    ProvinceChoiceListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 means no region; the city prefs are still reset to index 0 and 选择全省 so they do
        // not carry a city over from an earlier province.
        if (this.activity.provinceIndex == 0) {
            this.activity.provinceName = "不选择任何地区";
            IpDialPrefs.setNoUseProvinceIndex(this.activity.provinceIndex);
            IpDialPrefs.setNoUseProvince(this.activity.provinceName);
            this.activity.areaPreference.setSummary(this.activity.provinceName);
            IpDialPrefs.setNoUseCityIndex(0);
            IpDialPrefs.setNoUseCity("选择全省");
        } else if (this.activity.provinceIndex == 1) {
            // Indexes 1 to 4 (北京, 上海, 天津, 重庆) have no city list, so province and whole-province
            // city are saved here and the city dialog is skipped.
            this.activity.provinceName = "北京";
            IpDialPrefs.setNoUseProvinceIndex(this.activity.provinceIndex);
            IpDialPrefs.setNoUseProvince(this.activity.provinceName);
            this.activity.areaPreference.setSummary(this.activity.provinceName);
            IpDialPrefs.setNoUseCityIndex(0);
            IpDialPrefs.setNoUseCity("选择全省");
        } else if (this.activity.provinceIndex == 2) {
            this.activity.provinceName = "上海";
            IpDialPrefs.setNoUseProvinceIndex(this.activity.provinceIndex);
            IpDialPrefs.setNoUseProvince(this.activity.provinceName);
            this.activity.areaPreference.setSummary(this.activity.provinceName);
            IpDialPrefs.setNoUseCityIndex(0);
            IpDialPrefs.setNoUseCity("选择全省");
        } else if (this.activity.provinceIndex == 3) {
            this.activity.provinceName = "天津";
            IpDialPrefs.setNoUseProvinceIndex(this.activity.provinceIndex);
            IpDialPrefs.setNoUseProvince(this.activity.provinceName);
            this.activity.areaPreference.setSummary(this.activity.provinceName);
            IpDialPrefs.setNoUseCityIndex(0);
            IpDialPrefs.setNoUseCity("选择全省");
        } else if (this.activity.provinceIndex == 4) {
            this.activity.provinceName = "重庆";
            IpDialPrefs.setNoUseProvinceIndex(this.activity.provinceIndex);
            IpDialPrefs.setNoUseProvince(this.activity.provinceName);
            this.activity.areaPreference.setSummary(this.activity.provinceName);
            IpDialPrefs.setNoUseCityIndex(0);
            IpDialPrefs.setNoUseCity("选择全省");
        } else if (this.activity.provinceIndex == 22) {
            // Index 22 is handled like 1 to 4 even though its neighbours 21 and 23 do have city
            // lists.
            this.activity.provinceName = "海南";
            IpDialPrefs.setNoUseProvinceIndex(this.activity.provinceIndex);
            IpDialPrefs.setNoUseProvince(this.activity.provinceName);
            this.activity.areaPreference.setSummary(this.activity.provinceName);
            IpDialPrefs.setNoUseCityIndex(0);
            IpDialPrefs.setNoUseCity("选择全省");
        } else {
            // 有下级城市的省份：填充城市列表并弹出城市选择
            if (this.activity.provinceIndex == 5) {
                // From here on only provinceName and cityNames change and nothing is written to
                // IpDialPrefs until CityChoiceListener runs, so closing the city dialog through
                // CloseDialogsListener keeps the old saved area. Each array starts with 选择全省 at
                // index 0; 河北 has 12 entries, so valid city indexes are 0 to 11.
                this.activity.provinceName = "河北";
                this.activity.cityNames = new String[] {
                        "选择全省", "邯郸", "石家庄", "保定", "张家口", "承德", "唐山", "廊坊", "沧州", "衡水", "邢台", "秦皇岛"
                };
            } else if (this.activity.provinceIndex == 6) {
                // 12 entries; for example, cityIndex 3 resolves to 太原 and summary 山西太原.
                this.activity.provinceName = "山西";
                this.activity.cityNames = new String[] {
                        "选择全省", "朔州", "忻州", "太原", "大同", "阳泉", "晋中", "长治", "晋城", "临汾", "吕梁", "运城"
                };
            } else if (this.activity.provinceIndex == 7) {
                this.activity.provinceName = "内蒙古";
                // 14 entries, so cityIndex ranges 0 to 13.
                this.activity.cityNames = new String[] {
                        "选择全省", "海拉尔", "呼和浩特", "包头", "乌海", "集宁", "通辽", "赤峰", "鄂尔多斯", "东胜", "临河",
                        "锡林浩特", "乌兰浩特", "阿拉善左旗"
                };
            } else if (this.activity.provinceIndex == 8) {
                this.activity.provinceName = "辽宁";
                // 15 entries; 葫芦岛 is index 14.
                this.activity.cityNames = new String[] {
                        "选择全省", "沈阳", "铁岭", "大连", "鞍山", "抚顺", "本溪", "丹东", "锦州", "营口", "阜新", "辽阳", "朝阳",
                        "盘锦", "葫芦岛"
                };
            } else if (this.activity.provinceIndex == 9) {
                this.activity.provinceName = "吉林";
                // 吉林 is both the province name and city index 2, so that pick shows summary 吉林吉林;
                // 12 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "长春", "吉林", "延吉州", "四平", "通化", "白城", "辽源", "松原", "白山", "珲春", "梅河口"
                };
            } else if (this.activity.provinceIndex == 10) {
                this.activity.provinceName = "黑龙江";
                // The trailing comma after 双鸭山 adds no element; the array holds 14 names.
                this.activity.cityNames = new String[] {
                        "选择全省", "哈尔滨", "齐齐哈尔", "牡丹江", "佳木斯", "绥化", "黑河", "大兴安岭", "伊春", "大庆", "七台河", "鸡西",
                        "鹤岗", "双鸭山",
                };
            } else if (this.activity.provinceIndex == 11) {
                this.activity.provinceName = "江苏";
                // 14 entries, indexes 0 to 13.
                this.activity.cityNames = new String[] {
                        "选择全省", "南京", "无锡", "镇江", "苏州", "南通", "扬州", "盐城", "徐州", "淮安", "连云港", "常州", "泰州", "宿迁"
                };
            } else if (this.activity.provinceIndex == 12) {
                this.activity.provinceName = "浙江";
                // 12 entries; index 2 is 杭州.
                this.activity.cityNames = new String[] {
                        "选择全省", "衢州", "杭州", "湖州", "嘉兴", "宁波", "绍兴", "台州", "温州", "丽水", "金华", "舟山"
                };
            } else if (this.activity.provinceIndex == 13) {
                this.activity.provinceName = "安徽";
                // 17 entries, running to 池州 at index 16.
                this.activity.cityNames = new String[] {
                        "选择全省", "滁州", "合肥", "蚌埠", "芜湖", "淮南", "马鞍山", "安庆", "宿州", "阜阳", "黄山", "淮北", "铜陵",
                        "宣城", "六安", "巢湖", "池州"
                };
            } else if (this.activity.provinceIndex == 14) {
                this.activity.provinceName = "福建";
                // 10 entries, indexes 0 to 9.
                this.activity.cityNames = new String[] {
                        "选择全省", "福州", "厦门", "宁德", "莆田", "泉州", "漳州", "龙岩", "三明", "南平"
                };
            } else if (this.activity.provinceIndex == 15) {
                this.activity.provinceName = "江西";
                // As with 黑龙江, the trailing comma and blank line add nothing; 12 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "新余", "南昌", "九江", "上饶", "抚州", "宜春", "吉安", "赣州", "景德镇", "萍乡", "鹰潭",

                };
            } else if (this.activity.provinceIndex == 16) {
                this.activity.provinceName = "山东";
                // 18 entries, indexes 0 to 17.
                this.activity.cityNames = new String[] {
                        "选择全省", "菏泽", "济南", "青岛", "淄博", "德州", "烟台", "潍坊", "济宁", "泰安", "临沂", "滨州", "东营",
                        "威海", "枣庄", "日照", "莱芜", "聊城"
                };
            } else if (this.activity.provinceIndex == 17) {
                this.activity.provinceName = "河南";
                // 19 entries, indexes 0 to 18.
                this.activity.cityNames = new String[] {
                        "选择全省", "商丘", "郑州", "安阳", "新乡", "许昌", "平顶山", "信阳", "潢川", "南阳", "开封", "洛阳", "焦作",
                        "鹤壁", "濮阳", "周口", "漯河", "驻马店", "三门峡"
                };
            } else if (this.activity.provinceIndex == 18) {
                this.activity.provinceName = "湖北";
                // 15 entries; 武汉 is index 1.
                this.activity.cityNames = new String[] {
                        "选择全省", "武汉", "襄阳", "鄂州", "孝感", "黄冈", "黄石", "咸宁", "荆州", "宜昌", "恩施", "十堰", "随州",
                        "荆门", "仙桃"
                };
            } else if (this.activity.provinceIndex == 19) {
                this.activity.provinceName = "湖南";
                // 15 entries; 长沙 is index 2.
                this.activity.cityNames = new String[] {
                        "选择全省", "岳阳", "长沙", "湘潭", "株洲", "衡阳", "郴州", "常德", "益阳", "娄底", "邵阳", "吉首", "张家界",
                        "怀化", "永州"
                };
            } else if (this.activity.provinceIndex == 20) {
                this.activity.provinceName = "广东";
                // 22 entries, tied with 四川 as the longest list, indexes 0 to 21.
                this.activity.cityNames = new String[] {
                        "选择全省", "广州", "汕尾", "阳江", "揭阳", "茂名", "江门", "韶关", "惠州", "梅州", "汕头", "深圳", "珠海",
                        "佛山", "肇庆", "湛江", "中山", "河源", "清远", "云浮", "潮州", "东莞"
                };
            } else if (this.activity.provinceIndex == 21) {
                this.activity.provinceName = "广西";
                // 11 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "防城港", "南宁", "柳州", "桂林", "梧州", "玉林", "百色", "钦州", "河池", "北海"
                };
            } else if (this.activity.provinceIndex == 23) {
                this.activity.provinceName = "四川";
                // 22 entries; index 1 is 成都.
                this.activity.cityNames = new String[] {
                        "选择全省", "成都", "攀枝花", "自贡", "绵阳", "南充", "达州", "遂宁", "广安", "巴中", "泸州", "宜宾", "内江",
                        "资阳", "乐山", "眉山", "西昌", "雅安", "康定", "阿坝", "德阳", "广元"
                };
            } else if (this.activity.provinceIndex == 24) {
                this.activity.provinceName = "贵州";
                // 10 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "贵阳", "遵义", "安顺", "都匀", "凯里", "铜仁", "毕节", "六盘水", "兴义"
                };
            } else if (this.activity.provinceIndex == 25) {
                this.activity.provinceName = "云南";
                // 17 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "版纳", "德宏", "昭通", "昆明", "大理", "红河", "曲靖", "保山", "文山", "玉溪", "楚雄", "思茅",
                        "临沧", "怒江", "迪庆", "丽江"
                };
            } else if (this.activity.provinceIndex == 26) {
                this.activity.provinceName = "西藏";
                // 8 entries, indexes 0 to 7.
                this.activity.cityNames = new String[] {
                        "选择全省", "拉萨", "日喀则", "山南", "林芝", "昌都", "那曲", "阿里"
                };
            } else if (this.activity.provinceIndex == 27) {
                this.activity.provinceName = "陕西";
                // 11 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "西安", "咸阳", "延安", "榆林", "渭南", "商州", "安康", "汉中", "宝鸡", "铜川"
                };
            } else if (this.activity.provinceIndex == 28) {
                this.activity.provinceName = "甘肃";
                // 13 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "临夏", "兰州", "定西", "平凉", "庆阳", "金武", "张掖", "嘉酒", "天水", "武都", "甘南", "白银"
                };
            } else if (this.activity.provinceIndex == 29) {
                this.activity.provinceName = "宁夏";
                // 6 entries, the shortest list, indexes 0 to 5.
                this.activity.cityNames = new String[] {
                        "选择全省", "银川", "石嘴山", "吴忠", "固原", "中卫"
                };
            } else if (this.activity.provinceIndex == 30) {
                this.activity.provinceName = "青海";
                // 海南 here is city index 5 of 青海, separate from province index 22, and picking it
                // gives summary 青海海南; 10 entries.
                this.activity.cityNames = new String[] {
                        "选择全省", "海北", "西宁", "海东", "黄南", "海南", "果洛", "玉树", "海西", "格尔木"
                };
            } else if (this.activity.provinceIndex == 31) {
                this.activity.provinceName = "新疆";
                // 17 entries; 乌鲁木齐 is index 8.
                this.activity.cityNames = new String[] {
                        "选择全省", "塔城", "哈密", "和田", "阿勒泰", "克州", "博州", "克拉玛依",
                        "乌鲁木齐", "奎屯", "石河子", "昌吉", "吐鲁番", "巴州", "阿克苏", "喀什", "伊犁州"
                };
            }
            // Shown after cityNames is replaced; because CityChoiceListener and
            // CloseDialogsListener remove dialog 16384 instead of only dismissing it, this call
            // creates it anew rather than reusing an instance from an earlier province.
            this.activity.showDialog(16384);
        }
        // Runs on both branches, so dialog 12288 is removed whether the choice was saved here or
        // handed on to the city dialog.
        this.activity.removeDialog(12288);
    }
}
