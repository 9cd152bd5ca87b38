/*
 * Stores and reads the firewall's settings in the app's default SharedPreferences, keyed mostly by
 * string resources resolved through the static context, so setContext must run before other calls.
 * Plain switches, strings and integers map to one key each. The day and night SMS block modes are
 * stored as one boolean per enum constant: the save methods leave exactly one true, and reads take
 * the first true one. The call reject mode is stored as its label text and mapped back through
 * CallRejectMode.fromLabel. applyDefaults reads a group of values, each falling back to its
 * default, and writes them back so they exist as stored keys.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppConfig;

import java.io.File;

public final class FirewallSettings {

    private FirewallSettings() {
    }

    /**
     * Shared by every accessor here and by the mode enums' label and key lookups; any
     * context.getString call throws NullPointerException while it is still null.
     */
    static Context context;
    /**
     * These two keys are literal strings, so unlike the others they do not go through
     * context.getString.
     */
    private static final String userKeywordKey = "pre_firewall_user_keyword";
    private static final String rulesSystemFilePathKey = "pre_rules_system_file_path";
    private static final boolean defaultOn = true;
    private static final boolean interceptDefaultOn = true;
    private static final boolean interceptDefaultOff = false;
    /**
     * Also the fallback that NightSmsBlockMode.fromKey, SmsBlockMode.fromKey and
     * CallRejectMode.fromLabel return for unknown input.
     */
    static final NightSmsBlockMode defaultNightBlockMode
            = NightSmsBlockMode.BlackStranger;
    /**
     * Defaults for the night and day per-feature block switches below; both start as false.
     */
    private static boolean nightDefault = interceptDefaultOff;
    static final SmsBlockMode defaultBlockMode
            = SmsBlockMode.Black;
    private static boolean dayDefault = interceptDefaultOff;
    static final CallRejectMode defaultCallRejectMode =
            CallRejectMode.EndCall;
    private static boolean reportTipDefault = interceptDefaultOff;

    private static final boolean smsFraudNotifyDefault = interceptDefaultOff;

    public static void setContext(Context contextParam) {
        context = contextParam;
    }

    /**
     * Each getter yields its default when the key is absent, and the value is written straight
     * back; for example, on a fresh store the intercept switch is saved as true and the SMS mode
     * as Black.
     */
    public static void applyDefaults() {
        final boolean openIntercept = isInterceptServiceOn();
        writeBooleanRes(R.string.firewall_settingsk_open_intercept_service_key, openIntercept);
        final boolean nightBlock = isNightBlockModeOn();
        writeBooleanRes(R.string.firewall_settingsk_night_time_block_mode_key, nightBlock);
        final SmsBlockMode smsBlockMode = getSmsBlockMode();
        // Saving rewrites every mode key, so if several were true, only the first one found stays
        // set.
        saveSmsBlockMode(smsBlockMode);
        final CallRejectMode rejectMode = getCallRejectMode();
        setCallRejectMode(rejectMode);
        writeBooleanRes(R.string.firewall_settingsk_task_bar_tips_key, isTaskBarTipsOn());
        writeBooleanRes(R.string.firewall_settingsk_intercept_SMS_fraud_Notify_me_key, isSmsFraudNotifyOn());

        initSmsStartup();
    }

    /**
     * Persists the desk SMS startup switch at its current or default value; applyDefaults also
     * runs it as its last step.
     */
    public static void initSmsStartup() {
        int key = R.string.desk_sms_start_up_key ;
        boolean flag = isDeskSmsStartUp();
        writeBooleanRes(key, flag);
    }

    /**
     * readString, readInt and readBoolean take key text; the Res variants take a resource id and
     * resolve it first.
     */
    private static String readString(final String key,final String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Returns the stored call reject label, or null when none is saved.
     */
    private static String readCallRejectMode() {
        final int keyRes = R.string.firewall_settingsk_call_blocking_mode_key;
        final String key = context.getString(keyRes);
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    /**
     * Each write helper commits synchronously before returning, and the boolean that commit
     * returns is discarded.
     */
    private static void writeIntRes(final int keyRes, final int value) {
        final String key = context.getString(keyRes);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static void writeInt(final String key, final int value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static int readIntRes(final int key, final int defaultValue) {
        String keyString = context.getString(key);
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(keyString, defaultValue);
    }

    private static int readInt(final String key, final int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Stores the text of valueRes, not the id itself, under the call blocking key.
     */
    private static void writeCallRejectModeRes(final int valueRes) {
        final int keyRes = R.string.firewall_settingsk_call_blocking_mode_key;
        final String key = context.getString(keyRes);
        final String value = context.getString(valueRes);
        writeString(key, value);
    }

    private static void writeStringRes(final int keyRes, final String value) {
        final String key = context.getString(keyRes);
        writeString(key, value);
    }

    private static void writeString(final String key, final String value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static boolean readBoolean(final String key, final boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    private static boolean readBooleanRes(final int keyRes, final boolean defaultValue) {
        final String key = context.getString(keyRes);
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    private static void writeBoolean(final String key, final boolean value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static void writeBooleanRes(final int keyRes, final boolean value) {
        final String key = context.getString(keyRes);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /** 是否启动拦截服务 */
    public static boolean isInterceptServiceOn() {
        // Defaults to true, so interception counts as on until a false is stored.
        return readBooleanRes(R.string.firewall_settingsk_open_intercept_service_key,
                interceptDefaultOn);
    }

    public static void disableInterceptService() {
        // Stores false, the same value as interceptDefaultOff.
        writeBooleanRes(R.string.firewall_settingsk_open_intercept_service_key,
                interceptDefaultOff);
    }

    /** 是否启动夜间拦截服务 */
    public static boolean isNightBlockModeOn() {
        return readBooleanRes(R.string.firewall_settingsk_night_time_block_mode_key,
                interceptDefaultOff);
    }

    /** 夜间 防打扰设置 */
    private static void setNightBlockMode(final boolean value) {
        writeBooleanRes(R.string.firewall_settingsk_night_time_block_mode_key, value);
    }

    /** 根据keyRes, 反解夜间短信拦截模式 */
    public static NightSmsBlockMode getNightSmsBlockMode() {
        // Returns the first mode in declaration order whose key is true, so if Black and Custom
        // are both true the result is Black; when none is true the result is BlackStranger.
        final NightSmsBlockMode[] allModes = NightSmsBlockMode.values();
        NightSmsBlockMode retVal;
        for (NightSmsBlockMode mode : allModes) {
            final boolean flag = readBooleanRes(mode.keyRes, interceptDefaultOff);
            if (flag) {
                return mode;
            }
        }

        // 默认模式
        retVal = defaultNightBlockMode;
        return retVal;
    }

    /**
     * Clears every mode key before setting the chosen one, so exactly one key is true afterwards
     * and the next read finds this mode.
     */
    private static void saveNightSmsBlockMode(final NightSmsBlockMode mode) {
        final NightSmsBlockMode[] allModes = NightSmsBlockMode.values();
        // 置为 OFF
        for (NightSmsBlockMode m : allModes) {
            writeBooleanRes(m.keyRes, false);
        }
        writeBooleanRes(mode.keyRes, true);
    }

    public static void setNightSmsBlockModeByKey(final String key) {
        // Null or unknown key text saves BlackStranger through fromKey's fallback.
        NightSmsBlockMode newMode = NightSmsBlockMode.fromKey(key);
        saveNightSmsBlockMode(newMode);
    }

    /** 根据Key, 反解短信拦截模式 */
    public static SmsBlockMode getSmsBlockMode() {
        // Same scan as the night variant, but over the day keys and with Black as the fallback.
        final SmsBlockMode[] allSmsBlockModes = SmsBlockMode.values();
        SmsBlockMode retVal;
        for (SmsBlockMode mode : allSmsBlockModes) {
            final boolean value = readBooleanRes(mode.keyRes, interceptDefaultOff);
            if (value) {
                return mode;
            }
        }
        // 返回默认模式
        retVal = defaultBlockMode;
        return retVal;
    }

    private static void saveSmsBlockMode(final SmsBlockMode blockMode) {
        final SmsBlockMode[] allModes = SmsBlockMode.values();
        // 置为 OFF
        for (SmsBlockMode mode : allModes) {
            writeBooleanRes(mode.keyRes, false);
        }
        writeBooleanRes(blockMode.keyRes, true);
    }

    public static void setSmsBlockModeByKey(final String key) {
        // Null or unknown key text saves Black.
        final SmsBlockMode newMode = SmsBlockMode.fromKey(key);
        saveSmsBlockMode(newMode);
    }

    /** 是否打开智能拦截 */
    public static boolean isIntelligenceInterceptOn(final boolean isNightMode) {
        // Day and night use separate keys, and both default to true, unlike the other day and
        // night switches, which default to false.
        if (!isNightMode) {
            final int key = R.string.firewall_settingsk_intelligence_intercept_key;
            return readBooleanRes(key, interceptDefaultOn);
        }
        final int key = R.string.firewall_night_settingsk_intelligence_intercept_key;
        return readBooleanRes(key, interceptDefaultOn);
    }

    /** 是否拦截 黑名单来电短信 */
    public static boolean isBlacklistBlocked(final boolean isNightMode) {
        // Day reads fall back to dayDefault and night reads to nightDefault; both are false, so
        // the switch reads as off until a value is stored, and the three methods below follow the
        // same split.
        if (!isNightMode) {
            final int key = R.string.firewall_settingsk_block_blacklisted_key;
            return readBooleanRes(key, dayDefault);
        }
        final int key = R.string.firewall_night_settingsk_block_blacklisted_key;
        return readBooleanRes(key, nightDefault);
    }

    /** 是否拦截 陌生人短信 */
    public static boolean isStrangerSmsBlocked(final boolean isNightMode) {
        if (!isNightMode) {
            final int key = R.string.firewall_settingsk_intercept_strangers_SMS_key;
            return readBooleanRes(key, dayDefault);
        }
        final int key = R.string.firewall_night_settingsk_intercept_strangers_SMS_key;
        return readBooleanRes(key, nightDefault);
    }

    /** 是否拦截 陌生人电话 */
    public static boolean isStrangerCallBlocked(final boolean isNightMode) {
        if (!isNightMode) {
            final int key = R.string.firewall_settingsk_intercept_strangers_phone_key;
            return readBooleanRes(key, dayDefault);
        }
        final int key = R.string.firewall_night_settingsk_intercept_strangers_phone_key;
        return readBooleanRes(key, nightDefault);
    }

    /**  是否拦截 关键字 */
    public static boolean isKeywordBlocked(final boolean isNightMode) {
        if (!isNightMode) {
            final int key = R.string.firewall_settingsk_block_keywords_key;
            return readBooleanRes(key, dayDefault);
        }
        final int key = R.string.firewall_night_settingsk_block_keywords_key;
        return readBooleanRes(key, nightDefault);
    }

    /** 用户自定义的关键字, 空串视为 null */
    public static String getUserKeyword() {
        // Reads a literal key; an absent value and an empty string both become null, so callers
        // see either a non-empty keyword or null.
        final String tmpUserKeyword = readString(userKeywordKey, null);
        if (tmpUserKeyword == null) {
            return null;
        }
        if (tmpUserKeyword.length() == 0) {
            return null;
        }
        return tmpUserKeyword;
    }

    /** 保存用户自定义的关键字 */
    public static boolean setUserKeyword(final String value) {
        // Stores the value as given and returns true regardless of commit's result; an empty
        // string later reads back as null through getUserKeyword.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(userKeywordKey, value);
        editor.commit();
        return true;
    }

    /** 是否显示任务栏提示 */
    public static boolean isTaskBarTipsOn() {
        // Defaults to true.
        return readBooleanRes(R.string.firewall_settingsk_task_bar_tips_key, defaultOn);
    }

    private static void setTaskBarTips(final boolean value) {
        writeBooleanRes(R.string.firewall_settingsk_task_bar_tips_key, value);
    }

    /** 是否提醒诈骗短信 */
    public static boolean isSmsFraudNotifyOn() {
        return readBooleanRes(R.string.firewall_settingsk_intercept_SMS_fraud_Notify_me_key, smsFraudNotifyDefault);
    }

    private static void setSmsFraudNotify(final boolean value) {
        writeBooleanRes(R.string.firewall_settingsk_intercept_SMS_fraud_Notify_me_key, value);
    }

    /** 返回电话拒接模式 */
    public static CallRejectMode getCallRejectMode() {
        // The stored label goes through fromLabel, so a missing value, or one that no longer
        // equals any current label, yields EndCall.
        final int keyRes = R.string.firewall_settingsk_call_blocking_mode_key;
        final String key = context.getString(keyRes);
        final String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        final CallRejectMode newMode = CallRejectMode.fromLabel(value);
        return newMode;
    }

    private static void setCallRejectModeByKey(final String label) {
        // Unrecognised label text ends up storing EndCall's label.
        final CallRejectMode newMode = CallRejectMode.fromLabel(label);
        setCallRejectMode(newMode);
    }

    /** 设置电话拒接模式 */
    public static void setCallRejectMode(final CallRejectMode value) {
        // Stores the label text, not the enum name or ordinal, because that is what
        // getCallRejectMode matches on.
        final int valueRes = value.labelRes;
        final int keyRes = R.string.firewall_settingsk_call_blocking_mode_key;
        writeStringRes(keyRes, context.getString(valueRes));
    }

    /** 是否加入安全云计划 */
    public static boolean isJoinSecurityCloudPlan() {
        final int key = R.string.firewall_settingsk_join_to_security_cloud_plan_key;
        return readBooleanRes(key, interceptDefaultOff);
    }

    /** 设置是否加入安全云计划 */
    public static void setJoinSecurityCloudPlan(final boolean value) {
        final int key = R.string.firewall_settingsk_join_to_security_cloud_plan_key;
        writeBooleanRes(key, value);
    }

    public static String getSystemRulesPath(final Context context_) {
        final String key = rulesSystemFilePathKey;
        // The default is firewall_sys_rules.db in context_'s private files directory; a path saved
        // under the literal key replaces it, while the lookup itself uses the static context.
        final File defaultValue = new File(context_.getFilesDir().getAbsolutePath(), "firewall_sys_rules.db");
        final String defaultValuePath = defaultValue.getPath();
        final String path = readString(key, defaultValuePath);
        return path;
    }

    /** 未加黑的举报提示开关 */
    public static boolean isAddToBlackTipOn() {
        return readBooleanRes(R.string.firewall_settingsk_report_tip_add_to_black_key, reportTipDefault);
    }

    private static void setAddToBlackTip(final boolean value) {
        writeBooleanRes(R.string.firewall_settingsk_report_tip_add_to_black_key, value);
    }

    /** 短信自动反馈开关 */
    private static boolean isAutoReportOnWifi() {
        return readBooleanRes(R.string.firewall_report_auto_report_on_wifi_key, interceptDefaultOff);
    }

    /** 短信自动反馈开关子项： 只在wifi下反馈 */
    private static boolean isSmsAutoReportOnWifi() {
        return readBooleanRes(R.string.firewall_service_sms_auto_report_in_wifi, interceptDefaultOff);
    }

    private static void setSmsAutoReportOnWifi(final boolean value) {
        writeBooleanRes(R.string.firewall_service_sms_auto_report_in_wifi, value);
    }

    private static void setAutoReportOnWifi(final boolean value) {
        writeBooleanRes(R.string.firewall_report_auto_report_on_wifi_key, value);
    }

    /** 未知短信是否在wifi下自动上报 */
    public static boolean isUnknownSmsReportOnWifi() {
        // Defaults to true, unlike the other report switches here, which default to false.
        return readBooleanRes(R.string.firewall_settingsk_report_unknown_sms_inwifi_key, defaultOn);
    }

    private static void setUnknownSmsReportOnWifi(final boolean value) {
        writeBooleanRes(R.string.firewall_settingsk_report_unknown_sms_inwifi_key, value);
    }

    public static void markSmsBlockFirstTipsShown() {
        // Writes defaultOn, which is true; isSmsBlockFirstTipsShown reads false until this runs.
        writeBooleanRes(R.string.firewall_settingsk_sms_block_first_tips_key, defaultOn);
    }

    public static boolean isSmsBlockFirstTipsShown() {
        return readBooleanRes(R.string.firewall_settingsk_sms_block_first_tips_key, interceptDefaultOff);
    }

    public static void setNightBlockStartTime(final int value) {
        // Start and end are stored as separate ints, with no check on their range or their order.
        writeIntRes(R.string.firewall_settingsk_night_time_block_start_time_key, value);
    }

    public static void setNightBlockEndTime(final int value) {
        writeIntRes(R.string.firewall_settingsk_night_time_block_end_time_key, value);
    }

    public static int getNightBlockStartTime() {
        // Defaults to 22 * 60 = 1320 when unset, while the end time defaults to 7 * 60 = 420, so
        // by default the start value is larger than the end value.
        return readIntRes(R.string.firewall_settingsk_night_time_block_start_time_key, 22 * 60);
    }

    public static int getNightBlockEndTime() {
        return readIntRes(R.string.firewall_settingsk_night_time_block_end_time_key, 7 * 60);
    }

    public static boolean isNightFirstClick() {
        // Reads true until clearNightFirstClick stores false.
        return readBooleanRes(R.string.firewall_night_settingsk_first_click_key, true);
    }

    public static void clearNightFirstClick() {
        writeBooleanRes(R.string.firewall_night_settingsk_first_click_key, false);
    }

    public static boolean isDeskSmsStartUp() {
        // While no value is stored, each call returns the negation of
        // AppConfig.deskSmsOffByDefault.
        return readBooleanRes(R.string.desk_sms_start_up_key, !AppConfig.deskSmsOffByDefault);
    }

    private static void setDeskSmsStartUp(final boolean value) {
        writeBooleanRes(R.string.desk_sms_start_up_key, value);
    }

    public static boolean isSmsRecvSetRead() {
        // Defaults to true.
        return readBooleanRes(R.string.desk_sms_recv_set_read_key, true);
    }

    private static void setSmsRecvSetRead(final boolean value) {
        writeBooleanRes(R.string.desk_sms_recv_set_read_key, value);
    }
    /** WAP Push 服务开关 */
    public static boolean isWapPushServiceOn() {
        // The WAP Push and MMS switches both default to true.
        return readBooleanRes(R.string.firewall_settingsk_open_wappush_service_key, true);
    }

    private static void setWapPushService(final boolean value) {
        writeBooleanRes(R.string.firewall_settingsk_open_wappush_service_key, value);
    }

    /** 彩信开关 */
    public static boolean isMmsServiceOn() {
        return readBooleanRes(R.string.firewall_settingsk_open_mms_service_key, true);
    }

    private static void setMmsService(final boolean value) {
        writeBooleanRes(R.string.firewall_settingsk_open_mms_service_key, value);
    }

    public static String getRecordSaveTime() {
        final int key = R.string.firewall_settingsk_record_save_time_key;
        // Stored as a string; "2" is returned when nothing is set.
        final String defValue = "2";
        final String result = readString(context.getString(key), defValue);
        return result;
    }

    /** 挂断提示设置 */
    public static String getOpenHangupHint() {
        // Uses the key with the _2 suffix and also returns "2" when nothing is set.
        final int key = R.string.firewall_settingsk_open_hangup_hint_key_2;
        final String result = readString(context.getString(key), "2");
        return result;
    }

    public static void enableHideNumber() {
        final int key = R.string.firewall_settingsk_open_hide_number_key;
        final boolean defValue = true;
        // Stores true in every case; isHideNumberOn reads false until this has run.
        writeBooleanRes(key, defValue);
    }

    public static boolean isHideNumberOn() {
        final int key = R.string.firewall_settingsk_open_hide_number_key;
        final boolean defValue = false;
        return readBooleanRes(key, defValue);
    }

    public static void enableHideNumberFirstCall() {
        final int key = R.string.firewall_hide_number_first_call_key;
        final boolean defValue = true;
        // Same pattern: stores true, and isHideNumberFirstCall reads false until this has run.
        writeBooleanRes(key, defValue);
    }

    public static boolean isHideNumberFirstCall() {
        final int key = R.string.firewall_hide_number_first_call_key;
        final boolean defValue = false;
        return readBooleanRes(key, defValue);
    }
}
