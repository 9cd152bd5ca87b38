/*
 * Collects a user name and password, checks them locally, and hands them to a LoginTask that
 * reports back through a RegisterHandler bound to this activity. When the device reports a phone
 * number, onCreate offers it as an autocomplete suggestion, and also offers a different previously
 * stored user name. Typed values are copied into fields on pause, written back on resume, and
 * cleared on destroy. finishWithSuccess sets result code 9 and closes the screen; it is public, so
 * code outside this class can call it.
 */
package com.ixvatra.security.sync.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.sync.PreferenceHelper;
import com.ixvatra.security.sync.RegisterHandler;
import com.ixvatra.security.sync.SyncUtils;
import com.ixvatra.security.sync.login.LoginTask;

public class LoginAct extends BaseTitleActivity implements View.OnClickListener {

    private Button loginButton;

    private CheckBox autoLoginBox;

    private AutoCompleteTextView usernameInput;

    private EditText passwordInput;

    private String username;

    private String password;
    
    private TextView forgotPasswordText;
    
    private TextView registerText;
    
    private Handler loginHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setTitledContentView(savedInstanceState,
                R.layout.kn_sync_account_login, R.string.sync_account_login);
        // One handler is created per activity and passed to every LoginTask started here, so the
        // background login's results come back through it.
        loginHandler = new RegisterHandler(this);
        loginButton = (Button) findViewById(R.id.sync_login);
        usernameInput = (AutoCompleteTextView) findViewById(R.id.username);
        passwordInput = (EditText) findViewById(R.id.password);
        autoLoginBox = (CheckBox) findViewById(R.id.auto_login);
        forgotPasswordText = (TextView) findViewById(R.id.forgotpass);
        registerText = (TextView) findViewById(R.id.noaccount);
        
        forgotPasswordText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        String phone = SyncUtils.getPhoneNumber(this);
        if (phone != null && phone.length() > 0) {
            // A leading "+86" is stripped from the suggestion, so "+8613800000000" becomes
            // "13800000000".
            if (phone.startsWith("+86")) {
                phone = phone.substring(3);
            }
            String[] strPhone = new String[] { phone };
            PreferenceHelper manager = PreferenceHelper.getInstance();
            manager.init(this);
            // The stored user name is added as a second suggestion only when it differs from the
            // phone number, which avoids a duplicate entry. With no phone number, no adapter is
            // set at all, even if a user name is stored.
            if (manager.contains("user_name")) {
                String username = manager
                        .getString("user_name");
                if (!username.equals(phone))
                    strPhone = new String[] { phone, username };
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_dropdown_item_1line, strPhone);
            usernameInput.setAdapter(adapter);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 点击登录按钮执行事件
     * 
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.sync_login:
            // Both values are trimmed before validation, so surrounding spaces neither count
            // toward the length limit nor reach the login task.
            username = usernameInput.getText().toString().trim();
            password = passwordInput.getText().toString().trim();

            // An empty user name only shows a toast and then reaches the break below without
            // starting a login.
            if (username.length() == 0) {
                // 提示用户名不能为空
                SyncUtils.showToastResource(this, R.string.sync_account_login_user_null);

            } else if (password.length() < 6 || password.length() > 32) {
                // 提示密码长度不在规定值之内
                SyncUtils.showToastResource(this, R.string.sync_account_login_pass_null);
                break;
            } else {                                      
            	// This is reached only when the name is non-empty and the trimmed password has 6
            	// to 32 characters inclusive; a password of 5 or 33 characters shows the length
            	// toast instead.
            	startLogin(username, password);
            }
            break;
        case R.id.noaccount:
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.cloud-drive.example/android/register/"));
            startActivity(intent);
            break;
        case R.id.forgotpass:
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.cloud-drive.example/resetpwd/"));
            startActivity(intent);
            break;
        default:
            break;
        }
    }
    
    private void startLogin(String username, String password) {
        // The task receives three strings in a fixed order: name, password, and the auto-login
        // choice as the text "true" or "false".
        new LoginTask(this, loginHandler).execute(new String[] { username, password, autoLoginBox.isChecked() ? "true" : "false" });
    }

    @Override
    protected void onPause() {
        // 记忆用户输入的用户名和密码
        username = usernameInput.getText().toString();
        // The untrimmed text is saved here, unlike the trimmed copies made on login, so onResume
        // restores exactly what was typed.
        password = passwordInput.getText().toString();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // 重新加载用户输入值
        usernameInput.setText(username);
        // Before any pause, these fields hold whatever onClick last stored, or null if nothing was
        // stored yet.
        passwordInput.setText(password);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the typed credentials as the activity ends.
        password = null;
        username = null;
        super.onDestroy();
    }
    
    public final void finishWithSuccess() {
        // Result code 9 is returned to whichever activity started this one for a result.
        setResult(9);
        finish();
    }
}
