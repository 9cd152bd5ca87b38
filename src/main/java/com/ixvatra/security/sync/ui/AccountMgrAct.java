/*
 * Shows the cloud drive account screen, switching between a login row and a logout row depending
 * on whether a "session_id" preference exists. onCreate binds the views and initializes the shared
 * PreferenceHelper singleton. onResume recomputes which row is visible each time the screen comes
 * back. onClick sends taps to the login screen, an external browser registration page, an in-app
 * web view, or a logout confirmation dialog. logout removes the stored credential keys and redraws
 * the rows, so it relies on onCreate having already bound the views.
 */
package com.ixvatra.security.sync.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.sync.PreferenceHelper;
import com.ixvatra.security.sync.SyncLog;
import com.ixvatra.security.sync.SyncUtils;
import com.ixvatra.security.util.AlertDialogBuilder;

/**
 * 
 * 功能:云盘账户管理
 */
public class AccountMgrAct extends BaseTitleActivity implements
        View.OnClickListener {

    private RelativeLayout loginLayout;

    private RelativeLayout logoutLayout;

    private TextView logoutText;

    /**
     * The helper is a singleton, so values stored here are shared with other screens; init(this)
     * in onCreate has to run before any lookup.
     */
    private PreferenceHelper preferences = PreferenceHelper.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SyncLog.debug(this, ">>>> on create");
        super.setTitledContentView(savedInstanceState,
                R.layout.kn_sync_account_mgr, R.string.sync_account_mgr);
        loginLayout = (RelativeLayout) findViewById(R.id.sync_account_login);
        logoutLayout = (RelativeLayout) findViewById(R.id.sync_account_logout);
        logoutText = (TextView) findViewById(R.id.sync_account_logout_text);
        // This must come before the first refreshAccountView call in onResume, which reads
        // "session_id".
        preferences.init(this);

        loginLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);

        // 开通账户
        View registerView = findViewById(R.id.sync_account_register);
        registerView.setOnClickListener(this);

        // 查看隐私保护声明
        View viewProtectDeclare = findViewById(R.id.sync_account_protection_declare);
        viewProtectDeclare.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        // 更新状态
        refreshAccountView();
        // Because this runs on every resume, the visible row picks up any session change made
        // while another screen was in front.
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.sync_account_login:
            Intent intent = new Intent(this, LoginAct.class);
            startActivity(intent);
            break;
        case R.id.sync_account_logout:
            // The title puts the stored user name into the confirmation format string, and the two
            // button listeners handle confirm and cancel.
            new AlertDialogBuilder(this, (byte) 0)
                    .setMessage(R.string.king_soft_tip)
                    .setTitle(
                            String.format(
                                    getString(R.string.sync_account_logout_confirm),
                                    PreferenceHelper
                                            .getInstance()
                                            .getString("user_name")))
                    .setPositiveButton(R.string.update_btn_sure,
                            new AccountMgrDialogClickListener(this))
                    .setNegativeButton(R.string.btn_cancel,
                            new AccountMgrClickListener(this)).show();

            break;
        case R.id.sync_account_register:
            // 开通账户的地址
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.cloud-drive.example/android/register/"));
            startActivity(intent);
            break;

        case R.id.sync_account_protection_declare:
            // The "type" extra is read by WebViewAct, and this screen always passes 3.
            startActivity(new Intent(this, WebViewAct.class).putExtra("type",
                    3));
            break;
        default:
            break;
        }

    }

    /**
     * 
     * 功能:退出当前登录帐号
     */
    public final void logout() {

        // When the stored session id is the literal text "null", the rows are refreshed and the
        // success panel is shown before the keys are removed; otherwise only the steps below run.
        if (preferences.getString("session_id").equals(
                "null")) {
            // 更新状态
            refreshAccountView();
            // 显示退出成功滑板
            SyncUtils.showLogoutSuccess(this);
        }
        // Removing the keys, including "session_id", switches refreshAccountView back to the login
        // row, because that method tests only whether "session_id" is present.
        preferences.remove("session_id");
        preferences.remove("user_name");
        preferences.remove("pass_word");
        preferences.remove("auto_status");
        preferences.remove("token");
        refreshAccountView();
        Toast.makeText(this, R.string.sync_account_logout_suc,
                Toast.LENGTH_LONG).show();
    }

    private void refreshAccountView() {

        // Only the presence of the key decides which row shows; its value is not checked here.
        if (preferences.contains("session_id")) {
            loginLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.VISIBLE);
            // The logout row shows the stored user name through the formatted string resource.
            logoutText.setText(getString(R.string.sync_account_logout,
                    preferences.getString("user_name")));
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.GONE);
        }
    }
}
