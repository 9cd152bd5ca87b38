/*
 * Validates the confirm-password field whenever it gains or loses focus, because the focus flag is
 * ignored. While the activity's confirmEditing flag is set, it defers to checkConfirmPassword.
 * Otherwise the trimmed text must be 6 to 32 ASCII letters or digits and must equal the password
 * field, and either failure is reported through RegisterAct.onInvalidInput.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;
import android.widget.EditText;

import java.util.regex.Pattern;

final class RegisterConfirmPasswordFocusListener
  implements View.OnFocusChangeListener
{
  final RegisterAct activity;

  RegisterConfirmPasswordFocusListener(RegisterAct paramRegisterAct)
  {
    this.activity = paramRegisterAct;
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (activity.confirmEditing)
    {
      activity.checkConfirmPassword();
      return;
    }
    
    String confirmPassword = ((EditText)paramView).getText().toString().trim();
    String password = activity.passwordInput.getText().toString().trim();
    if (!Pattern.compile("^[0-9a-zA-Z]{6,32}$").matcher(confirmPassword).matches())
    {
      RegisterAct.onInvalidInput();
    }
    else if (!activity.confirmPasswordInput.getText().toString().trim().equals(password))
    {
      RegisterAct.onInvalidInput();
    }
  }
}
