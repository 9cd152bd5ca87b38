/*
 * Enables the register button only while the agreement check box is checked, and disables it again
 * when it is unchecked, so registration cannot be submitted without agreeing.
 */
package com.ixvatra.security.sync.ui;

import android.widget.CompoundButton;

final class RegisterAgreementCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final RegisterAct activity;

  RegisterAgreementCheckListener(RegisterAct paramRegisterAct)
  {
    this.activity = paramRegisterAct;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.registerButton.setEnabled(paramBoolean);
  }
}
