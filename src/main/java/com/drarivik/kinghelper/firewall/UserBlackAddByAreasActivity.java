/*
 * Lets the user pick a province or city and save it as an area rule in the black list, or edit
 * such a rule passed in through the launching intent. onCreate reads the optional rule and fills
 * the area button and the apply-mode spinner. Tapping the area button opens showAreaDialog, and
 * the selection is handed to AreaSelectListener along with that same SpinnerButton. The left menu
 * button validates the chosen area, maps the spinner text to an apply mode, checks the black list
 * for a duplicate, then adds or updates the rule through FirewallListManager and finishes with
 * RESULT_OK only on success; the right button finishes without saving.
 */
package com.drarivik.kinghelper.firewall;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnefen.widget.SpinnerButton;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.drarivik.kinghelper.firewall.constants.FirewallRuleConstants;
import com.ikingsoftjp.mguardprooem1.R;

public class UserBlackAddByAreasActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Intent extra key under which a serialized FirewallMatchResult is passed in; its presence
	 * switches the screen into edit mode.
	 */
	public static final String RULE_EXTRA_KEY = "UserWhiteBlackAddActivity_rule";
	/**
	 * Rule being edited, or null when adding a new rule; saving branches on this to call addRule
	 * or updateRule with its id.
	 */
	private FirewallMatchResult rule;
	/**
	 * Its displayed text is both the saved area value and the thing compared against the tip and
	 * not-chosen strings before saving.
	 */
	SpinnerButton areasButton;
	private Spinner applyModeSpinner;
	private Button leftMenuButton;
	private Button rightMenuButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_firewall_add_user_rule_areas);

		areasButton = (SpinnerButton) findViewById(R.id.firewall_user_rule_add_areas_apply_mode_areas);
		areasButton.setOnClickListener(this);
		applyModeSpinner = (Spinner) findViewById(R.id.firewall_user_rule_add_rule_apply_mode_areas);

		leftMenuButton = (Button) findViewById(R.id.menu_bar_item_left_areas);
		rightMenuButton = (Button) findViewById(R.id.menu_bar_item_right_areas);
		titleView = (TextView) findViewById(R.id.activity_firewall_add_rule_title);
		leftMenuButton.setOnClickListener(this);
		rightMenuButton.setOnClickListener(this);
		// Returns null when the extra is absent, which selects add mode below.
		rule = (FirewallMatchResult) getIntent().getSerializableExtra(
				RULE_EXTRA_KEY);
		if (rule != null) {
			titleView.setText(R.string.activity_lable_black_edit);
			areasButton.setSelectedArea(rule.number);
			// Spinner position is applyMode minus one, so 1 selects 0, 2 selects 1 and 3 selects
			// 2; any other stored value falls back to position 0.
			if (rule.applyMode == 1) {
				applyModeSpinner.setSelection(0);
			} else if (rule.applyMode == 2) {
				applyModeSpinner.setSelection(1);
			} else if (rule.applyMode == 3) {
				applyModeSpinner.setSelection(2);
			} else {
				applyModeSpinner.setSelection(0);
			}
		} else {
			// In add mode the button shows the tip string, which saving treats as no area chosen.
			areasButton
					.setSelectedArea(getString(R.string.firewall_rule_user_areas_tips));
		}
	}

	/**
	 * Runs the same validation and save steps as the left-menu branch of onClick and returns true
	 * only when the rule was written; unlike that branch, it does not finish the activity.
	 */
	private boolean saveRule() {
		boolean result = false;
		
		// The manager is initialized with this context before any list query on every save.
		FirewallListManager.init(this);
		long resultRuleID = -1;
		// An area counts as chosen only if the button text differs from both the initial tip and
		// the not-chosen text; otherwise the else branch shows a must-not-be-empty toast.
		if (!getString(R.string.firewall_rule_user_areas_tips).equals(
				areasButton.getSelectedArea())
				&& !getString(R.string.firewall_rule_user_areas_nochoosed)
						.equals(areasButton.getSelectedArea())) {
			// The mapping works on the displayed spinner text, so the spinner entries must equal
			// these three strings; if none match, the mode stays 1.
			int applyMode = 1;
			String applyModeString = applyModeSpinner.getSelectedItem()
					.toString();
			if (TextUtils.equals(applyModeString,
					getString(R.string.firewall_rule_apply_mode_all))) {
				applyMode = 1;
			} else if (TextUtils.equals(applyModeString,
					getString(R.string.firewall_rule_apply_mode_call))) {
				applyMode = 2;
			} else if (TextUtils.equals(applyModeString,
					getString(R.string.firewall_rule_apply_mode_sms))) {
				applyMode = 3;
			}
			// Passes the edited rule's id, or -1 for a new rule, along with the area text.
			boolean blackRuleExists = FirewallListManager.existsInBlackList(
					areasButton.getSelectedArea(), rule != null ? rule.id
							: -1L);
			if (blackRuleExists) {
				Toast.makeText(
						this,
						getString(R.string.firewall_tips_number_is_exists_black,
								areasButton.getSelectedArea()), Toast.LENGTH_SHORT)
						.show();
				result = false;
			} else {
				if (rule == null) {
					// The list and rule type passed here and in updateRule must match in both calls, or
					// edited rules differ from new ones.
					resultRuleID = FirewallListManager.addRule(
							FirewallListManager.LIST_BLACK,
							areasButton.getSelectedArea(), null, applyMode,
							FirewallRuleConstants.RULE_TYPE_AREA);
				} else {
					resultRuleID = FirewallListManager.updateRule(rule.id,
							FirewallListManager.LIST_BLACK,
							areasButton.getSelectedArea(), null, applyMode,
							FirewallRuleConstants.RULE_TYPE_AREA);
				}
				// A positive id from addRule or updateRule counts as success; zero or a negative
				// value shows the save-failed toast.
				if (resultRuleID > 0) {
					result = true;
					setResult(RESULT_OK, getIntent());
				} else {
					result = false;
					Toast.makeText(this,
							getString(R.string.se_msg_save_failed),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(
					this,
					getString(
							R.string.firewall_tips_must_not_be_null,
							getString(R.string.firewall_rule_user_areas_toast_tips)),
					Toast.LENGTH_SHORT).show();
			result = false;
		}
		return result;
	}

	/**
	 * State for the two-level area picker: isBackToProvince mirrors the level last shown by
	 * showAreaDialog, and mode is set to 1 each time the picker is opened.
	 */
	String provinceSelected;
	String cityselected;
	int provincePositon;
	int cityPosition;
	boolean isBackToProvince = false;
	int mode = 1;

	/**
	 * Row order is the index used by showAreaDialog; each row starts with its province entry, and
	 * rows with more than one entry list further choices after it.
	 */
	String[][] areaList = {
			{ "北京" },
			{ "上海" },
			{ "天津" },
			{ "重庆" },
			{ "河北", "选择所有城市", "邯郸", "石家庄", "保定", "张家口", "承德", "唐山", "廊坊", "沧州",
					"衡水", "邢台", "秦皇岛" },
			{ "山西", "选择所有城市", "朔州", "忻州", "太原", "大同", "阳泉", "晋中", "长治", "晋城", "临汾",
					"吕梁", "运城" },
			{ "内蒙古", "选择所有城市", "海拉尔", "呼和浩特", "包头", "乌海", "集宁", "通辽", "赤峰", "鄂尔多斯",
					"东胜", "临河", "锡林浩特", "乌兰浩特", "阿拉善左旗" },
			{ "辽宁", "选择所有城市", "沈阳", "铁岭", "大连", "鞍山", "抚顺", "本溪", "丹东", "锦州", "营口",
					"阜新", "辽阳", "朝阳", "盘锦", "葫芦岛" },
			{ "吉林", "选择所有城市", "长春", "吉林", "延吉州", "四平", "通化", "白城", "辽源", "松原",
					"白山", "珲春", "梅河口" },
			{ "黑龙江", "选择所有城市", "哈尔滨", "齐齐哈尔", "牡丹江", "佳木斯", "绥化", "黑河", "大兴安岭",
					"伊春", "大庆", "七台河", "鸡西", "鹤岗", "双鸭山" },
			{ "江苏", "选择所有城市", "南京", "无锡", "镇江", "苏州", "南通", "扬州", "盐城", "徐州", "淮安",
					"连云港", "常州", "泰州", "宿迁" },
			{ "浙江", "选择所有城市", "衢州", "杭州", "湖州", "嘉兴", "宁波", "绍兴", "台州", "温州", "丽水",
					"金华", "舟山" },
			{ "安徽", "选择所有城市", "滁州", "合肥", "蚌埠", "芜湖", "淮南", "马鞍山", "安庆", "宿州", "阜阳",
					"黄山", "淮北", "铜陵", "宣城", "六安", "巢湖", "池州" },
			{ "福建", "选择所有城市", "福州", "厦门", "宁德", "莆田", "泉州", "漳州", "龙岩", "三明", "南平" },
			{ "江西", "选择所有城市", "新余", "南昌", "九江", "上饶", "抚州", "宜春", "吉安", "赣州", "景德镇",
					"萍乡", "鹰潭" },
			{ "山东", "选择所有城市", "菏泽", "济南", "青岛", "淄博", "德州", "烟台", "潍坊", "济宁", "泰安",
					"临沂", "滨州", "东营", "威海", "枣庄", "日照", "莱芜", "聊城" },
			{ "河南", "选择所有城市", "商丘", "郑州", "安阳", "新乡", "许昌", "平顶山", "信阳", "潢川", "南阳",
					"开封", "洛阳", "焦作", "鹤壁", "濮阳", "周口", "漯河", "驻马店", "三门峡" },
			{ "湖北", "选择所有城市", "武汉", "襄阳", "鄂州", "孝感", "黄冈", "黄石", "咸宁", "荆州", "宜昌",
					"恩施", "十堰", "随州", "荆门", "仙桃" },
			{ "湖南", "选择所有城市", "岳阳", "长沙", "湘潭", "株洲", "衡阳", "郴州", "常德", "益阳", "娄底",
					"邵阳", "吉首", "张家界", "怀化", "永州" },
			{ "广东", "选择所有城市", "广州", "汕尾", "阳江", "揭阳", "茂名", "江门", "韶关", "惠州", "梅州",
					"汕头", "深圳", "珠海", "佛山", "肇庆", "湛江", "中山", "河源", "清远", "云浮", "潮州", "东莞" },
			{ "广西", "选择所有城市", "防城港", "南宁", "柳州", "桂林", "梧州", "玉林", "百色", "钦州", "河池",
					"北海" }, { "海南" },
			{ "四川", "选择所有城市", "成都", "攀枝花", "自贡", "绵阳", "南充", "达州", "遂宁", "广安", "巴中",
					"泸州", "宜宾", "内江", "资阳", "乐山", "眉山", "西昌", "雅安", "康定", "阿坝", "德阳",
					"广元" },
			{ "贵州", "选择所有城市", "贵阳", "遵义", "安顺", "都匀", "凯里", "铜仁", "毕节", "六盘水", "兴义" },
			{ "云南", "选择所有城市", "版纳", "德宏", "昭通", "昆明", "大理", "红河", "曲靖", "保山", "文山",
					"玉溪", "楚雄", "思茅", "临沧", "怒江", "迪庆", "丽江" },
			{ "西藏", "选择所有城市", "拉萨", "日喀则", "山南", "林芝", "昌都", "那曲", "阿里" },
			{ "陕西", "选择所有城市", "西安", "咸阳", "延安", "榆林", "渭南", "商州", "安康", "汉中", "宝鸡",
					"铜川" },
			{ "甘肃", "选择所有城市", "临夏", "兰州", "定西", "平凉", "庆阳", "金武", "张掖", "嘉酒", "天水",
					"武都", "甘南", "白银" },
			{ "宁夏", "选择所有城市", "银川", "石嘴山", "吴忠", "固原", "中卫" },
			{ "青海", "选择所有城市", "海北", "西宁", "海东", "黄南", "海南", "果洛", "玉树", "海西", "格尔木" },
			{ "新疆", "选择所有城市", "塔城", "哈密", "和田", "阿勒泰", "克州", "博州", "克拉玛依", "乌鲁木齐", "奎屯",
					"石河子", "昌吉", "吐鲁番", "巴州", "阿克苏", "喀什", "伊犁州" } };

	// listPosition -1 shows the province list, otherwise the cities of that province
	public final boolean showAreaDialog(int listPosition, final SpinnerButton view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.firewall_rule_user_areas_tips));
		ArrayAdapter dialogAdapter;

		// -1 loads the entries_province array resource; any other value is used directly as a row
		// index into areaList, so anything outside 0 to 30 throws ArrayIndexOutOfBoundsException.
		if (listPosition == -1) {
			isBackToProvince = true;
			dialogAdapter = ArrayAdapter.createFromResource(this,
					R.array.entries_province,
					android.R.layout.simple_spinner_dropdown_item);
		} else {
			isBackToProvince = false;
			// Copies every entry after the first: row 4 has 13 entries and yields a 12-item list,
			// while a one-entry row such as row 0 yields an empty list.
			String areaList2[] = new String[areaList[listPosition].length - 1];
			System.arraycopy(areaList[listPosition], 1, areaList2, 0,
					areaList2.length);
			dialogAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, areaList2);
		}
		// Row taps go to AreaSelectListener, which receives this activity and the target button.
		builder.setAdapter(dialogAdapter, new AreaSelectListener(this, view));
		builder.show();

		// True means the province level was shown, false means a city level.
		return isBackToProvince;
	}

	@Override
	public void onClick(View v) {
		// The area button is matched by reference and the menu buttons by id.
		if (v == areasButton) {
			// Opening the picker always starts at the province level.
			showAreaDialog(-1, (SpinnerButton) v);
			mode = 1;
		} else if (v.getId() == R.id.menu_bar_item_left_areas) {
			// Inline copy of saveRule's steps; any change to validation, mode mapping or the
			// add/update calls has to be made in both places to keep them consistent.
			boolean result = false;
			FirewallListManager.init(this);
			long resultRuleID = -1;
			if (!getString(R.string.firewall_rule_user_areas_tips).equals(
					areasButton.getSelectedArea())
					&& !getString(R.string.firewall_rule_user_areas_nochoosed)
							.equals(areasButton.getSelectedArea())) {
				int applyMode = 1;
				String applyModeString = applyModeSpinner.getSelectedItem()
						.toString();
				if (TextUtils.equals(applyModeString,
						getString(R.string.firewall_rule_apply_mode_all))) {
					applyMode = 1;
				} else if (TextUtils.equals(applyModeString,
						getString(R.string.firewall_rule_apply_mode_call))) {
					applyMode = 2;
				} else if (TextUtils.equals(applyModeString,
						getString(R.string.firewall_rule_apply_mode_sms))) {
					applyMode = 3;
				}
				boolean blackRuleExists = FirewallListManager.existsInBlackList(
						areasButton.getSelectedArea(), rule != null ? rule.id
								: -1L);
				if (blackRuleExists) {
					Toast.makeText(
							this,
							getString(
									R.string.firewall_tips_number_is_exists_black,
									areasButton.getSelectedArea()), Toast.LENGTH_SHORT)
							.show();
					result = false;
				} else {
					if (rule == null) {
						resultRuleID = FirewallListManager.addRule(
								FirewallListManager.LIST_BLACK,
								areasButton.getSelectedArea(), null, applyMode,
								FirewallRuleConstants.RULE_TYPE_AREA);
					} else {
						resultRuleID = FirewallListManager.updateRule(
								rule.id,
								FirewallListManager.LIST_BLACK,
								areasButton.getSelectedArea(), null, applyMode,
								FirewallRuleConstants.RULE_TYPE_AREA);
					}
					if (resultRuleID > 0) {
						result = true;
						setResult(RESULT_OK, getIntent());
					} else {
						result = false;
						Toast.makeText(this,
								getString(R.string.se_msg_save_failed),
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(
						this,
						getString(
								R.string.firewall_tips_must_not_be_null,
								getString(R.string.firewall_rule_user_areas_toast_tips)),
						Toast.LENGTH_SHORT).show();
				result = false;
			}
			// Only a successful write closes the screen; validation, duplicate or save failures
			// leave it open with a toast so the choice can be corrected.
			if (result) {
				setResult(RESULT_OK, getIntent());
				finish();
			}

		} else if (v.getId() == R.id.menu_bar_item_right_areas) {
			// Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
			finish();
		}
	}
}
