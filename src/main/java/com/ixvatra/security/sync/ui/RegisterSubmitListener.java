/*
 * Validates the registration form when submit is clicked and starts registration only if every
 * check passes. The checks run in order (phone, then password, then confirmation), and only the
 * first failure is shown as a message.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.MessageUtil;

import java.util.regex.Pattern;

final class RegisterSubmitListener
  implements View.OnClickListener
{
  final RegisterAct activity;

  RegisterSubmitListener(RegisterAct paramRegisterAct)
  {
    this.activity = paramRegisterAct;
  }

  public final void onClick(View paramView)
  {
    String phone = activity.phoneInput.getText().toString().trim();
    String password = activity.passwordInput.getText().toString().trim();
    String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
    // Each prefix alternative is three digits and is followed by exactly eight more, so a valid
    // number has 11 digits; 147 plus eight digits passes, while 147 plus seven fails.
    if (!Pattern.compile("^(13[0-9]|15[0-9]|18[0-9]|147|190)[0-9]{8}$").matcher(phone).matches())
    	MessageUtil.showMessage(activity, R.string.sync_account_nexist_phone);
    else if (!Pattern.compile("^[0-9a-zA-Z]{6,32}$").matcher(password).matches())
    	MessageUtil.showMessage(activity, R.string.sync_account_login_pass_null);
    else if (!confirmPassword.equals(password))
    	MessageUtil.showMessage(activity, R.string.sync_account_pass_comfirm_e);
    else
      activity.startRegister(phone, password);
  }
}
