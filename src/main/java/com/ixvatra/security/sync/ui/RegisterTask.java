/*
 * Runs account registration off the UI thread behind a progress dialog. onPreExecute shows the
 * dialog, and doInBackground passes two strings to AccountService.register. onPostExecute then
 * closes the dialog and hands the Integer result to RegisterAct.onRegisterResult.
 */
package com.ixvatra.security.sync.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.account.AccountService;

final class RegisterTask extends AsyncTask
 {
   private ProgressDialog progressDialog;
   final RegisterAct activity;
   
   RegisterTask(RegisterAct paramRegisterAct)
   {
	 this.activity = paramRegisterAct;
   }

   protected final void onPreExecute()
   {
     // A new dialog is created for each run, on the UI thread where onPreExecute is called.
     this.progressDialog = new ProgressDialog(this.activity);
     this.progressDialog.setMessage(this.activity.getString(R.string.sync_account_register_registe_wait));
     this.progressDialog.show();
     super.onPreExecute();
   }

   protected final Object doInBackground(Object[] l)
   {
       // The cast requires execute to receive a String array; its first two elements go to
       // register in that order, and fewer than two fail with an index error.
       String[] arrayOfString = (String[])l;
       return new AccountService().register(arrayOfString[0], arrayOfString[1]);
   }

   protected final void onPostExecute(Object l)
   {
       Integer result = (Integer)l;
       // The dialog is cancelled and its reference dropped before the result is delivered to the
       // activity.
       this.progressDialog.cancel();
       this.progressDialog = null;
       this.activity.onRegisterResult(result);
       super.onPostExecute(result);
   }

   private static Integer register(String... arrayOfString)
   {
       return new AccountService().register(arrayOfString[0], arrayOfString[1]);
   }

   private void finishRegister(Integer result)
   {
       this.progressDialog.cancel();
       this.progressDialog = null;
       this.activity.onRegisterResult(result);
       super.onPostExecute(result);
   }
 }
