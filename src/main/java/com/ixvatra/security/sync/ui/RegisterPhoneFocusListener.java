/*
 * Validates the registration phone field on any focus change. It defers to checkPhone while
 * phoneEditing is set; otherwise it calls onInvalidInput unless the trimmed number is 11 digits
 * starting with 13x, 15x, 18x, 147 or 190.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;

import java.util.regex.Pattern;

final class RegisterPhoneFocusListener
  implements View.OnFocusChangeListener
{
  final RegisterAct activity;

  RegisterPhoneFocusListener(RegisterAct paramRegisterAct)
  {
    this.activity = paramRegisterAct;
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (activity.phoneEditing)
    {
      activity.checkPhone();
      return;
    }
    if (!Pattern.compile("^(13[0-9]|15[0-9]|18[0-9]|147|190)[0-9]{8}$").matcher(activity.phoneInput.getText().toString().trim()).matches())
    {
      RegisterAct.onInvalidInput();
    }
  }
}
