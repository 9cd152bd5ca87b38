package com.daltevex.mosecurity.activity.friend;

/**
 * Screen told of the row a choice dialog was opened for.
 */
interface ChoiceDialogHost {

	/**
	 * position is the list row the dialog was opened for.
	 */
	void onChoice(int position);
}
