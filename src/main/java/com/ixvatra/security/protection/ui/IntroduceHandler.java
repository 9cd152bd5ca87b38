/*
 * Handler for PreventTheftIntroduceActivity that hides the popup image when it receives message
 * code 2, the code that DelayedMessageThread posts after its five-second wait.
 */
package com.ixvatra.security.protection.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class IntroduceHandler extends Handler {
	final PreventTheftIntroduceActivity activity ;
	IntroduceHandler(PreventTheftIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Other codes are ignored, and the null test skips the case where the image view has not
		// been set.
		if (message.what == 2 && activity.popupImage != null)
			activity.popupImage.setVisibility(View.GONE);
	}
}
