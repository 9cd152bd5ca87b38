/*
 * Logs a user into the cloud sync service without blocking the UI thread. onPreExecute shows a
 * wait dialog, and doInBackground calls the login API and keeps the result code, token and user id
 * in fields. onPostExecute then closes the dialog. On success it saves the session to preferences
 * and notifies the handler, and in every case it shows a result toast.
 */
package com.ixvatra.security.sync.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import cn.wps.livespace.fs.FSUtil;

import com.c.filesync.ApiClient2;
import com.c.filesync.CloudApi;
import com.c.filesync.ResultCode2;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.PreferenceHelper;
import com.ixvatra.security.sync.SyncUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class LoginTask extends AsyncTask {

    private Context context;
    
    private Handler handler;

    private ProgressDialog progressDialog;

    private String userName, password, autoLogin, userId;

    private ResultCode2 result;
    
    private String token;

    @Override
    protected final Object doInBackground(Object[] params) {
        // The params must be a String array with at least three entries: user name, password and
        // auto-login flag.
        String[] args = (String[]) params;
        userName = args[0];
        password = args[1];
        autoLogin = args[2];

        Document document = CloudApi.login(userName, password);
        result = ApiClient2.parseResult(document);
        
        // The token and userId fields are filled only when the code is FSE_OK; otherwise they stay
        // null.
        if (result == ResultCode2.FSE_OK) {
            Element rootElement = document.getDocumentElement();
            Element elChild = FSUtil.getChildElement(rootElement, "token");
            token = FSUtil.getElementText(elChild);
            
            elChild = FSUtil.getChildElement(rootElement, "nickName");
            FSUtil.getElementText(elChild);
            
            elChild = FSUtil.getChildElement(rootElement, "userId");
            userId = FSUtil.getElementText(elChild);
        }
        // The return value is not used, because onPostExecute reads the fields instead.
        return null;
    }

    /**
     * 构造方法
     * 
     * @param ctx
     * @param handler
     */
    public LoginTask(Context ctx, Handler handler) {
        this.context = ctx;
        this.handler = handler;
        CloudApi.init(context);
    }

    @Override
    protected final void onPostExecute(Object isLoginSuc) {
        int msgId;
        // progressDialog is non-null here because onPreExecute always runs before this method.
        progressDialog.cancel();
        if (result != ResultCode2.FSE_OK) {
            msgId = R.string.sync_account_login_error;
        } else {
            PreferenceHelper helper = PreferenceHelper.getInstance();
            helper.init(context);
            // The user id is stored under the "session_id" key.
            helper.putString("session_id", userId);
            helper.putString("user_name", userName);
            helper.putBoolean("auto_status", true);
            helper.putString("token", token);
            // 通知登录成功
            handler.sendEmptyMessage(9);
            msgId = R.string.sync_account_login_suc;
        }
        SyncUtils.showToastResource(context, msgId);
        super.onPostExecute(isLoginSuc);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        SyncUtils.showWaitDialog(context, progressDialog);
        super.onPreExecute();
    }

}
