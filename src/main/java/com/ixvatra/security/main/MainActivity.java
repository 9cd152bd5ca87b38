/*
 * Shows the home screen: two tabs switch a two-page ViewFlow of status and tools, and the status
 * card is fed by MainTaskManager. onResume starts a load; onTasksLoaded records that load's id and
 * shows the current task. The card's button runs the current task, moves on to the next and tells
 * the module listener. Tool entries open feature screens, while the update entry and the start-up
 * task run an update check through UpdateCheckProgressController. A connectivity receiver,
 * registered in onCreate and removed in onDestroy, offers pending updates again.
 */
package com.ixvatra.security.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.daltevex.mosecurity.activity.friend.FriendActivity;
import com.drarivik.kinghelper.firewall.FirewallActivity;
import com.drarivik.kinghelper.firewall.FirewallCallActivity;
import com.drarivik.kinghelper.firewall.FirewallSettings;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppSettings;
import com.ixvatra.security.download.DataVersionHolder;
import com.ixvatra.security.download.UpdateLoader;
import com.ixvatra.security.download.UpdateResult;
import com.ixvatra.security.malware.MalwareActivity;
import com.ixvatra.security.process.ProcessManagerActivity;
import com.ixvatra.security.software.SoftwareManagerTabActivity;
import com.ixvatra.security.protection.ui.PreventTheftMainActivity;
import com.ixvatra.security.sync.ui.SyncMainActivity;
import com.ixvatra.security.traffic.TrafficTabActivity;
import com.ixvatra.security.util.AlertDialogBuilder;
import com.ixvatra.security.util.ByteFormat;

/**
 * The main screen, reached only through the licence gate (SplashActivity, LicStatusActivity).
 * Two tabs sit over a ViewFlow of two pages: the status card and the entries to each feature.
 */
public class MainActivity extends Activity implements View.OnClickListener, TaskLoadCallback {

    /** Preferences file and key: whether the cloud-plan dialog may still be shown. */
    static final String PREF_SHOW_CLOUD_PLAN_DIALOG = "main_show_cloud_plan_dialog";
    /** Shown when an update found earlier is still waiting (DataVersionHolder.isDialogPending). */
    private static final int DIALOG_UPDATE_PENDING = 10;
    /**
     * Id for showDialog and onCreateDialog; it must differ from DIALOG_UPDATE_PENDING.
     */
    private static final int DIALOG_CLOUD_PLAN = 11;

    /** Receives the results of the update check and downloads: 0 check, 1 APK, 2 data. */
    final Handler mainHandler = new MainMessageHandler(this);
    View leftTab;
    View rightTab;
    ViewFlow viewFlow;
    /** The card of this module ends the sequence: the normal state. */
    int lastTaskIndex = MainTaskManager.TYPE_NORMAL;
    /**
     * Told the type of the new current card after the process button moves to the next one.
     */
    private final TaskSelectListener moduleListener = new MainModuleListener(this);
    private NetworkChangeReceiver networkReceiver;
    private TextView taskMain;
    private TextView taskDescription;
    private Button taskProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        leftTab = findViewById(R.id.leftTab);
        rightTab = findViewById(R.id.rightTab);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);

        viewFlow = (ViewFlow) findViewById(R.id.main_flow);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against viewFlow for its layout params but not attached, since the adapter
        // supplies the pages.
        View statusPage = inflater.inflate(R.layout.main_page_status, viewFlow, false);
        View toolsPage = inflater.inflate(R.layout.main_page_tools, viewFlow, false);
        viewFlow.setOnViewSwitchListener(new TabSwitchListener(this));
        // Page 0 is the status card and page 1 the tools; onClick's tab cases depend on this
        // order.
        viewFlow.setAdapter(new MainPageAdapter(new View[] { statusPage, toolsPage }));
        viewFlow.setSelection(0);
        viewFlow.post(new AppNameTipRunnable(this));

        // Every entry shares this activity as listener, and onClick maps each id to its screen.
        int[] entries = { R.id.main_entry_firewall, R.id.main_entry_calltools,
                R.id.main_entry_contacts, R.id.main_entry_backup, R.id.main_entry_traffic,
                R.id.main_entry_process, R.id.main_entry_antivirus, R.id.main_entry_software, R.id.main_entry_antitheft,
                R.id.main_entry_settings, R.id.main_entry_feedback, R.id.main_entry_update };
        for (int id : entries) {
            toolsPage.findViewById(id).setOnClickListener(this);
        }

        taskMain = (TextView) statusPage.findViewById(R.id.main_task_main);
        taskDescription = (TextView) statusPage.findViewById(R.id.main_task_description);
        taskProcess = (Button) statusPage.findViewById(R.id.main_task_process);
        taskProcess.setOnClickListener(this);
        taskDescription.setOnClickListener(new ShowDialogClickListener(this));
        networkReceiver = new NetworkChangeReceiver(this);
        // Must stay paired with the unregister in onDestroy; unregistering a receiver that was
        // never registered throws.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // FirewallSettings gets its context before isJoinSecurityCloudPlan is read just below.
        FirewallSettings.setContext(this);
        // The preferences file and the key inside it share one name.
        SharedPreferences pref = getSharedPreferences(PREF_SHOW_CLOUD_PLAN_DIALOG, MODE_PRIVATE);
        // The start-up task waits for the cloud-plan dialog; MainDismissListener runs it then.
        if (pref.getBoolean(PREF_SHOW_CLOUD_PLAN_DIALOG, true) && !FirewallSettings.isJoinSecurityCloudPlan()) {
            showDialog(DIALOG_CLOUD_PLAN);
        } else if (AppSettings.getInstance(this).hasPendingStartupTask()) {
            runStartupTask();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the card reflects changes made in feature screens.
        refresh();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /** Loads the modules' states again; onTasksLoaded shows the card. */
    void refresh() {
        // Asynchronous; this activity is the callback that receives onTasksLoaded.
        MainTaskManager.getInstance().startLoading(this);
    }

    public void onTasksLoaded(int id) {
        // Loads started before this one are dropped when they end.
        MainTaskManager.getInstance().setBaseId(id);
        showTask();
    }

    private void showTask() {
        MainTask task = MainTaskManager.getInstance().getCurrent();
        taskMain.setText(task.getParam(MainTask.KEY_MAIN));
        taskDescription.setText(task.getParam(MainTask.KEY_DESCRIPTION));
        String process = task.getParam(MainTask.KEY_PROCESS);
        taskProcess.setText(process);
        // Tasks with no process text hide the button instead of showing an empty one.
        taskProcess.setVisibility(process == null ? View.GONE : View.VISIBLE);
    }

    /** The cards were gone through: the next refresh starts again from the first. */
    void completeTasks() {
        MainTaskManager.getInstance().resetPosition();
    }

    void onDone() {
        showTip(getString(R.string.main_tasks_done));
    }

    /** An update that failed for want of a network is offered again. */
    void onNetworkChanged() {
        // A managed dialog is built once by onCreateDialog and reused, so repeated network changes
        // show the same dialog.
        if (DataVersionHolder.getInstance().isDialogPending()) {
            showDialog(DIALOG_UPDATE_PENDING);
        }
    }

    void showTip(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The current card's headline and description. */
    Dialog buildTipDialog() {
        MainTask task = MainTaskManager.getInstance().getCurrent();
        AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
        builder.setMessage(task.getParam(MainTask.KEY_MAIN));
        builder.setTitle(task.getParam(MainTask.KEY_DESCRIPTION));
        builder.setPositiveButton(R.string.btn_ok, new EmptyDialogClickListener(this));
        return builder.create();
    }

    /** The start-up work the settings ask for: the update check. */
    void runStartupTask() {
        new UpdateCheckProgressController(this).startUpdateCheck(false);
    }

    /** Checks again, on the alternate server. */
    void retryUpdate() {
        new UpdateCheckProgressController(this).startUpdateCheck(true);
    }

    String getErrorMessage(int code) {
        String[] messages = getResources().getStringArray(R.array.update_error_messages);
        // Any code outside the array falls back to entry 1; with five messages, both -1 and 99
        // show messages[1]. The array therefore needs at least two entries.
        return messages[code >= 0 && code < messages.length ? code : 1];
    }

    void showApkUpdate(UpdateResult result, UpdateLoader task, boolean cancelable) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
        builder.setMessage(R.string.update_dlg_title_tip);
        builder.setTitle(apkText(result));
        builder.setPositiveButton(R.string.update_download_apk, new UpdateConfirmListener(this, task, true));
        builder.setNegativeButton(R.string.btn_cancel, new NoOpDialogClickListener(this));
        // Only the APK-only dialog lets the caller decide cancelability; the data and combined
        // dialogs keep the builder's default.
        builder.setCancelable(cancelable);
        builder.create().show();
    }

    void showDataUpdate(UpdateLoader task, UpdateResult result) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
        builder.setMessage(R.string.update_dlg_title_tip);
        builder.setTitle(dataText(result));
        builder.setPositiveButton(R.string.update_download_data, new UpdateConfirmListener(this, task, false));
        builder.setNegativeButton(R.string.btn_cancel, new NoOpDialogClickListener(this));
        builder.create().show();
    }

    void showApkAndDataUpdate(UpdateLoader task, UpdateResult result) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
        builder.setMessage(R.string.update_dlg_title_tip);
        builder.setTitle(apkText(result) + "\n" + dataText(result));
        builder.setPositiveButton(R.string.update_download_apk, new UpdateConfirmListener(this, task, true));
        // In the combined dialog the positive button downloads the APK and the neutral button
        // downloads the data, which match the true and false flags given to UpdateConfirmListener.
        builder.setNeutralButton(R.string.update_download_data, new UpdateConfirmListener(this, task, false));
        builder.setNegativeButton(R.string.btn_cancel, new NoOpDialogClickListener(this));
        builder.create().show();
    }

    private String apkText(UpdateResult result) {
        // A null description becomes "" so the formatted text never shows "null".
        return getString(R.string.update_apk_found, result.version, ByteFormat.format(result.size),
                result.description == null ? "" : result.description);
    }

    private String dataText(UpdateResult result) {
        // Lists the total data size and the file names joined by ", ".
        return getString(R.string.update_data_found, result.dataVersion,
                ByteFormat.format(result.totalDataSize), TextUtils.join(", ", result.dataNames),
                result.dataDescription == null ? "" : result.dataDescription);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Activity calls this once per id and then reuses the dialog, so its text is fixed when it
        // is first shown.
        if (id == DIALOG_UPDATE_PENDING) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
            builder.setMessage(R.string.update_dlg_title_tip);
            builder.setTitle(getString(R.string.update_pending));
            builder.setPositiveButton(R.string.update_retry, new RetryDialogClickListener(this));
            builder.setNegativeButton(R.string.btn_cancel, new EmptyDialogClickListener(this));
            return builder.create();
        }
        if (id == DIALOG_CLOUD_PLAN) {
            SharedPreferences pref = getSharedPreferences(PREF_SHOW_CLOUD_PLAN_DIALOG, MODE_PRIVATE);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_checkdialog, null);
            ((TextView) contentView.findViewById(R.id.firewall_checkdialog_text1)).setText(R.string.main_cloud_plan_message);
            // The checkbox goes only to the cancel-button listener; the OK listener gets only the
            // preferences.
            CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.firewall_checkdialog_checkbox1);
            AlertDialogBuilder builder = new AlertDialogBuilder(this, (byte) 0);
            builder.setView(contentView);
            builder.setMessage(R.string.main_cloud_plan_title);
            builder.setPositiveButton(R.string.btn_ok, new MainPrivacyDialogListener(this, pref));
            builder.setNegativeButton(R.string.btn_cancel, new MainCheckDialogListener(this, checkBox, pref));
            builder.setOnCancelListener(new MainCancelListener(this));
            Dialog dialog = builder.create();
            // The dismiss listener runs however the dialog closes: OK, cancel button or back key.
            dialog.setOnDismissListener(new MainDismissListener(this));
            return dialog;
        }
        // Any other id goes to the superclass.
        return super.onCreateDialog(id);
    }

    @Override
    public void onClick(View view) {
        // Stays null for the cases that act in place and return early.
        Class<?> screen = null;
        switch (view.getId()) {
            case R.id.leftTab:
                viewFlow.setSelection(0);
                return;
            case R.id.rightTab:
                viewFlow.setSelection(1);
                return;
            case R.id.main_entry_firewall:
                screen = FirewallActivity.class;
                break;
            case R.id.main_task_process:
                // Order: the current task loads, the manager advances, the card is redrawn, then
                // the listener gets the type of the new current task.
                MainTaskManager manager = MainTaskManager.getInstance();
                manager.getCurrent().load(this);
                manager.moveToNext();
                showTask();
                moduleListener.onSelected(manager.getCurrent().getType());
                return;
            case R.id.main_entry_update:
                new UpdateCheckProgressController(this).startUpdateCheck(false);
                return;
            case R.id.main_entry_calltools:
                screen = FirewallCallActivity.class;
                break;
            case R.id.main_entry_antitheft:
                screen = PreventTheftMainActivity.class;
                break;
            case R.id.main_entry_settings:
                screen = SettingActivity.class;
                break;
            case R.id.main_entry_contacts:
                screen = FriendActivity.class;
                break;
            case R.id.main_entry_backup:
                screen = SyncMainActivity.class;
                break;
            case R.id.main_entry_traffic:
                screen = TrafficTabActivity.class;
                break;
            case R.id.main_entry_process:
                screen = ProcessManagerActivity.class;
                break;
            case R.id.main_entry_software:
                screen = SoftwareManagerTabActivity.class;
                break;
            case R.id.main_entry_antivirus:
                screen = MalwareActivity.class;
                break;
            case R.id.main_entry_feedback:
                screen = SuggestionFeedback.class;
                break;
            default:
                break;
        }
        // Ids not listed reach default and open nothing.
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
    }
}
