/*
 * Validates the password field on any focus change. While passwordEditing is set it defers to
 * RegisterAct.checkPassword; otherwise it calls onInvalidInput unless the trimmed text is 6 to 32
 * ASCII letters or digits.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;
import android.widget.EditText;

import java.util.regex.Pattern;

final class RegisterPasswordFocusListener
  implements View.OnFocusChangeListener
{
  final RegisterAct activity;

  RegisterPasswordFocusListener(RegisterAct paramRegisterAct)
  {
    this.activity = paramRegisterAct;
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (activity.passwordEditing)
    {
      activity.checkPassword();
      return;
    }
    String password = ((EditText)paramView).getText().toString().trim();
    if (!Pattern.compile("^[0-9a-zA-Z]{6,32}$").matcher(password).matches())
    {
      RegisterAct.onInvalidInput();
    }
  }
}
