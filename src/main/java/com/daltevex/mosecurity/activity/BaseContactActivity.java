/*
 * Base activity for contact-list screens that puts a password prompt in front of the screen and
 * hosts the managed dialogs for adding, deleting and importing contacts. Callers pick a dialog
 * through showDialogFor, which stores the target item and callback in static fields.
 * onCreateDialog and onPrepareDialog then read those fields, so only one pending request exists
 * across all instances. In checkPasswordRequired, the passed flag and the static passCount decide
 * whether a prompt is needed: while any live instance has passed, others skip it, and onDestroy
 * gives back each instance's count. The passed flag survives recreation through saveState and
 * readPassedState.
 */
package com.daltevex.mosecurity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.PasswordManager;
import com.daltevex.mosecurity.location.ProgressDialogCallback;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.util.AlertDialogBuilder;
import com.ixvatra.security.util.CheckDialog;

// 有权限的activity
public class BaseContactActivity extends SecureActivity {

	/**
	 * Each id picks one case in onCreateDialog, so the values must stay distinct;
	 * ImportOptionsListener also uses DIALOG_ADD_CONTACT, and any id not listed here goes to
	 * SecureActivity.
	 */
	protected static final int DIALOG_ADD_OPTIONS = 0;
	protected static final int DIALOG_PASSWORD = 1;
	protected static final int DIALOG_SET_PASSWORD = 2;
	protected static final int DIALOG_DELETE = 3;
	protected static final int DIALOG_ADD_CONTACT = 4;
	protected static final int DIALOG_IMPORT_WARNING = 5;
	private static final String TAG = "BaseContactActivity";

	/**
	 * List type this screen edits; it picks the buttons and title of the add-contact dialog, and
	 * UNDEFIND, or any value other than FRIEND, BLACK or WHITE, gives a three-button dialog that
	 * lets the user choose the list.
	 */
	public ContactType listType = ContactType.UNDEFIND;
	/**
	 * Item and callback for the next dialog, set by showDialogFor; they are static, so a later
	 * call from any instance overwrites them.
	 */
	public static FileItem pendingContact = null;
	private static ContactCallback pendingCallback = null;

	private static final String KEY_IS_PASSED = "isPassed";

	/**
	 * Holder of a progress dialog, set outside this class, whose dialog is dismissed in onPause.
	 */
	ProgressDialogCallback dialogHolder;
	/**
	 * True once this instance has been let through the password check; saved under KEY_IS_PASSED.
	 */
	boolean passed = false;
	/**
	 * Read from the "isDummy" intent extra; it selects the contact index and password lookup used
	 * here and is forwarded to the import screens.
	 */
	public boolean isDummy = false;
	/**
	 * Number of live instances that have passed the check; shared by all instances and changed
	 * only by markPassed and onDestroy.
	 */
	private static short passCount = 0;
	/** Whether this instance has added itself to passCount. */
	private boolean counted = false;

	/**
	 * Hands the saveState bundle across a configuration change so the passed flag can be restored.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return saveState();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores passed first, so a recreated instance that had passed goes straight to
		// markPassed instead of prompting again.
		readPassedState();
		isDummy = this.getIntent().getBooleanExtra("isDummy", false);
	}

	@Override
	protected Bundle readPassedState() {
		Bundle savedInstanceState = super.readPassedState();
		// With no saved bundle, passed keeps its default false, so a fresh instance is checked
		// normally.
		if (savedInstanceState != null)
			passed = savedInstanceState.getBoolean(KEY_IS_PASSED, false);
		return savedInstanceState;
	}
	
    @Override
    protected Dialog onCreateDialog(final int id){
        Dialog dlg;

        switch(id){
        case DIALOG_ADD_OPTIONS:
        	// Item positions in add_contact_options_values map to the import screens and the
        	// manual-add dialog in ImportOptionsListener.
        	ImportOptionsListener listener = new ImportOptionsListener(this);
        	dlg = new AlertDialog.Builder(this)
            .setItems(R.array.add_contact_options_values, listener)
            .setTitle(R.string.add_friend_type)
            .create();
            break;
            
        case DIALOG_PASSWORD:
            dlg = createPasswordDialog();
            break;
            
        case DIALOG_SET_PASSWORD:
            dlg = createSetPasswordDialog(this, isDummy);
        	break;
        	
        case DIALOG_DELETE:
        	// The callback is bound when the dialog is first built; Android reuses a managed
        	// dialog on later showDialog calls, so a later pendingCallback does not reach this
        	// listener.
        	ContactCallback callback = BaseContactActivity.pendingCallback;
        	dlg = createDeleteDialog(this, callback);
        	break;
        // The same reuse applies here: listType and pendingCallback are read only at first
        // creation, while onPrepareDialog refills the name and number fields on each showing.
        case DIALOG_ADD_CONTACT:
        	ContactType newTypeFinal = this.listType;
        	ContactCallback callBack = BaseContactActivity.pendingCallback;
        	LayoutInflater factory = LayoutInflater.from(this);
        	final View addContactView = factory.inflate(R.layout.add_contact_dailog, null);
        	final EditText nameText = (EditText) addContactView.findViewById(R.id.addContactNameValue);
        	final EditText numberText = (EditText) addContactView.findViewById(R.id.addContactPhoneNumberValue);
        	final CheckBox isImport = (CheckBox) addContactView.findViewById(R.id.IsImport);
        	
        	// The index chosen by isDummy is handed to every add listener built below.
        	ContactIndex contactIndex = BlockDataProvider.getContactIndex(this, isDummy);
        	final DialogInterface.OnClickListener mButtonListener = BaseContactActivity.this.createContactButtonListener(
        			this, nameText, numberText,
        			isImport, contactIndex, callBack, newTypeFinal);
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(addContactView);

			// Cancel button for the three typed cases; in the default case a later
			// setNegativeButton replaces it.
			builder.setNegativeButton(R.string.negative_btn_text, null);
			int titleResId = R.string.default_contact_dialog_title;
			 switch (listType) {
				case FRIEND:
					builder.setPositiveButton(R.string.add_friend_text, mButtonListener);
					titleResId = R.string.add_friend_text;
					break;
				case BLACK:
					builder.setPositiveButton(R.string.add_blacklist_text, mButtonListener);
					titleResId = R.string.add_blacklist_text;
					break;
				case WHITE:
					// White-list entries hide the import checkbox.
					isImport.setVisibility(View.GONE);
					builder.setPositiveButton(R.string.add_white_list_text, mButtonListener);
					titleResId = R.string.add_white_list_text;
					break;

				// Each of the three buttons gets its own listener fixed to FRIEND, BLACK or WHITE,
				// so the button pressed, not listType, decides the list; with listType UNDEFIND,
				// for example, the neutral button adds to the black list.
				default:
					builder.setPositiveButton(R.string.add_friend_text, BaseContactActivity.this.createContactButtonListener(
							this, nameText, numberText,
							isImport, contactIndex, callBack, ContactType.FRIEND));
					builder.setNeutralButton(R.string.add_blacklist_text, BaseContactActivity.this
							.createContactButtonListener(this, nameText, numberText,
									isImport, contactIndex, callBack,
									ContactType.BLACK));
					// This replaces the cancel button set above, so this form has no plain cancel
					// button and the negative slot adds to the white list.
					builder.setNegativeButton(R.string.add_white_list_text, BaseContactActivity.this
							.createContactButtonListener(this, nameText, numberText,
									isImport, contactIndex, callBack,
									ContactType.WHITE));
					break;
			}
			 builder.setTitle(titleResId);
			// Checkbox changes go to ImportCheckedListener with this activity.
			isImport
					.setOnCheckedChangeListener(new ImportCheckedListener(this));
			dlg = builder.create();
        	break;
        case DIALOG_IMPORT_WARNING:
        	dlg = createImportWarningDialog();
        	break;
        default:
            dlg = super.onCreateDialog(id);
        }
        
        return dlg;
    }
    
	/**
	 * Stores the item and callback in the static fields before showDialog, because onCreateDialog
	 * and onPrepareDialog read them rather than taking arguments. A null item is accepted for
	 * DIALOG_ADD_CONTACT and gives empty fields.
	 */
	public final void showDialogFor(int dialog, FileItem item, ContactCallback callBack) {
		BaseContactActivity.pendingContact = item;
		BaseContactActivity.pendingCallback = callBack;
		showDialog(dialog);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DIALOG_ADD_OPTIONS:
			break;

		case DIALOG_PASSWORD:
			break;

		// Requires a non-null pendingContact, since getTitle is called on it.
		case DIALOG_DELETE:
			String name = pendingContact.getTitle() == null
					? pendingContact.getLabelKey() : pendingContact.getTitle();
			dialog.setTitle(R.string.delete_choice_text);
			break;

		case DIALOG_ADD_CONTACT:
			TextView nameText = (TextView) dialog
					.findViewById(R.id.addContactNameValue);
			TextView numberText = (TextView) dialog
					.findViewById(R.id.addContactPhoneNumberValue);
			// With no pending item, as when the dialog is opened from the import options menu,
			// text left over from the previous showing is cleared.
			if (pendingContact == null) {
				nameText.setText(null);
				numberText.setText(null);
				return;
			}
			String title = pendingContact.getTitle();
			String number = pendingContact.getLabelKey();
			// A missing or empty title falls back to the number, so for title null and number
			// 5550100 both fields show 5550100.
			if (title == null || title.length() == 0) {
				nameText.setText(number);
			} else {
				nameText.setText(title);
			}
			numberText.setText(number);
			break;
		case R.array.contact_friend_options_values:
			dialog.setTitle(getString(R.string.friend_text, pendingContact
					.getTitle()));
			break;
		}
	}

    private static void fillContactFields(Dialog dialog){
        TextView nameText = (TextView)dialog.findViewById(R.id.addContactNameValue);
        TextView numberText = (TextView)dialog.findViewById(R.id.addContactPhoneNumberValue);
        if(pendingContact == null){
        	nameText.setText(null);
        	numberText.setText(null);
        	return;
        }
        String title = pendingContact.getTitle();
        String number = pendingContact.getLabelKey();
        if(title == null || title.length() == 0){
        	nameText.setText(number);
        }else{
        	nameText.setText(title);
        }
        numberText.setText(number);
    }
    
	private static void updateDeleteDialog(Dialog dialog) {
		String title = pendingContact.getTitle() == null
				? pendingContact.getLabelKey() : pendingContact.getTitle();
		dialog.setTitle(R.string.delete_choice_text);
	}
 
	private Dialog createAddOptionsDialog() {
		Dialog dlg;
		ImportOptionsListener listener = new ImportOptionsListener(this);
		dlg = new AlertDialog.Builder(this).setItems(
				R.array.add_contact_options_values, listener).setTitle(
				R.string.add_friend_type).create();
		return dlg;
	}
	
	/**
	 * Items come from delete_friend_options_values and are handled by DeleteContactListener with
	 * the given callback; the title is set again in onPrepareDialog on each showing.
	 */
	private Dialog createDeleteDialog(Context context, ContactCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.delete_choice_text);
		builder.setNegativeButton(R.string.negative_btn_text, null);
		builder.setItems(R.array.delete_friend_options_values,
				new DeleteContactListener(this, context, callback));
		return builder.create();
	}

	private void showAddSysContactDialog(final FileItem fileItem) {
		final ContactCallback callback = new ContactCallback();
		LayoutInflater factory = LayoutInflater.from(this);
		final View addContactView = factory.inflate(R.layout.add_contact_dailog, null);
		final TextView nameText = (TextView) addContactView.findViewById(R.id.addContactNameValue);
		final TextView numberText = (TextView) addContactView.findViewById(R.id.addContactPhoneNumberValue);
		final CheckBox isImport = (CheckBox) addContactView.findViewById(R.id.IsImport);
		nameText.setText(fileItem.getTitle());
		numberText.setText(fileItem.getLabelKey());
		isImport.setChecked(false);
		isImport.setVisibility(View.GONE);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.add_sys_contact_text);
		builder.setView(addContactView);
		builder.setNegativeButton(R.string.negative_btn_text, null);
		
		DialogInterface.OnClickListener posLsr = new AddSysContactListener(this, numberText, nameText, callback);
		
		builder.setPositiveButton(R.string.positive_btn_text, posLsr);

		builder.show();
	}
	
	private void showAddSysContactDialogWithCallback(final FileItem fileItem,ContactCallback callback) {
		LayoutInflater factory = LayoutInflater.from(BaseContactActivity.this);
		final View addContactView = factory.inflate(R.layout.add_contact_dailog, null);
		final TextView nameText = (TextView) addContactView.findViewById(R.id.addContactNameValue);
		final TextView numberText = (TextView) addContactView.findViewById(R.id.addContactPhoneNumberValue);
		final CheckBox isImport = (CheckBox) addContactView.findViewById(R.id.IsImport);
		nameText.setText(fileItem.getTitle());
		numberText.setText(fileItem.getLabelKey());
		isImport.setChecked(false);
		isImport.setVisibility(View.GONE);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(BaseContactActivity.this);
		builder.setTitle(R.string.add_sys_contact_text);
		builder.setView(addContactView);
		builder.setNegativeButton(R.string.negative_btn_text, null);
		
		DialogInterface.OnClickListener posLsr = new AddSysContactListener(this, numberText, nameText, callback);
		
		builder.setPositiveButton(R.string.positive_btn_text, posLsr);

		builder.show();
	}
	
	/**
	 * Shows a name-and-number dialog that is built fresh on every call and is not managed; the
	 * positive button passes the fields and contactType to ContactInputListener with the callback.
	 * contactType must be non-null, because a switch on a null enum throws NullPointerException.
	 */
	public final void showContactInputDialog(String name, String number, ContactType contactType, 
			final ContactEditCallback callback) {
		LayoutInflater factory = LayoutInflater.from(BaseContactActivity.this);
		final View addContactView = factory.inflate(R.layout.add_contact_dailog, null);
		final TextView nameText = (TextView) addContactView.findViewById(R.id.addContactNameValue);
		final TextView numberText = (TextView) addContactView.findViewById(R.id.addContactPhoneNumberValue);
		if (name == null || name.length() == 0) {
			nameText.setText(number);
		} else {
			nameText.setText(name);
		}
		numberText.setText(number);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(BaseContactActivity.this);
		int titleId = R.string.contact_input_text;
		// Only BLACK changes the title; FRIEND, WHITE and any other value keep contact_input_text.
		switch (contactType) {
        case FRIEND:
        	break;

        case BLACK:
        	titleId = R.string.blacklist_imput_text;
        	break;

        case WHITE:
			break;
		}
		builder.setTitle(titleId);
		builder.setView(addContactView);
		builder.setNegativeButton(R.string.negative_btn_text, null);
		
		DialogInterface.OnClickListener posLsr = new ContactInputListener(this, callback, nameText, numberText, contactType);
		builder.setPositiveButton(R.string.positive_btn_text, posLsr);

		builder.show();
	}

	protected int getEmptyTextRes() {
		return R.string.kn_empty_text;
	}

	/**
	 * The never-show button is handled by DontAlertImport; the positive button only closes the
	 * dialog.
	 */
	private Dialog createImportWarningDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.import_warning_title);
		builder.setMessage(R.string.import_warning_text);
		builder.setPositiveButton(R.string.positive_btn_text, null);
		builder.setNegativeButton(R.string.never_show_btn_text,
				new DontAlertImport(this));
		return builder.create();
	}

	private Dialog createContactDialog(ContactType newTypeFinal, ContactCallback callBack) {
    	LayoutInflater factory = LayoutInflater.from(BaseContactActivity.this);
		final View addContactView = factory.inflate(R.layout.add_contact_dailog, null);
		final EditText nameText = (EditText) addContactView.findViewById(R.id.addContactNameValue);
		final EditText numberText = (EditText) addContactView.findViewById(R.id.addContactPhoneNumberValue);
		final CheckBox isImport = (CheckBox) addContactView.findViewById(R.id.IsImport);
		
		ContactIndex contactIndex = BlockDataProvider.getContactIndex(this, isDummy);
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(addContactView);
		builder.setNegativeButton(R.string.negative_btn_text, null);
		int titleResId = R.string.default_contact_dialog_title;
		 switch (newTypeFinal) {
		 	case FRIEND:
		 		builder.setPositiveButton(R.string.add_friend_text, createContactButtonListener(
		 				this, nameText, numberText, isImport, contactIndex, callBack, newTypeFinal));
		 		titleResId = R.string.add_friend_text;
		 		break;
		 	case BLACK:
		 		builder.setPositiveButton(R.string.add_blacklist_text, createContactButtonListener(
		 				this, nameText, numberText, isImport, contactIndex, callBack, newTypeFinal));
		 		titleResId = R.string.add_blacklist_text;
		 		break;
		 	case WHITE:
		 		isImport.setVisibility(View.GONE);
		 		builder.setPositiveButton(R.string.add_white_list_text, createContactButtonListener(
		 				this, nameText, numberText, isImport, contactIndex, callBack, newTypeFinal));
		 		titleResId = R.string.add_white_list_text;
		 		break;
		 	
		 	default:
		 		builder.setPositiveButton(R.string.add_friend_text, BaseContactActivity.this
		 				.createContactButtonListener(this, nameText, numberText, isImport, contactIndex, callBack, ContactType.FRIEND));
	        	builder.setNeutralButton(R.string.add_blacklist_text, BaseContactActivity.this
	        			.createContactButtonListener(this, nameText, numberText, isImport, contactIndex, callBack, ContactType.BLACK));
	        	builder.setNegativeButton(R.string.add_white_list_text, BaseContactActivity.this
	        			.createContactButtonListener(this, nameText, numberText, isImport, contactIndex, callBack, ContactType.WHITE));
	        	break;
		 }
        builder.setTitle(titleResId);
        isImport.setOnCheckedChangeListener(new ImportCheckedListener(this));
        return builder.create();
	}

	/**
	 * Every add-contact button listener is built here, so the type passed in, not listType, is
	 * what the listener receives.
	 */
	private DialogInterface.OnClickListener createContactButtonListener(final Context context,
			final EditText nameText, final EditText numberText,
			final CheckBox isImport, final ContactIndex contactIndex, final ContactCallback callBack
			, final ContactType contactType) {
		return new AddContactListener(this,nameText,numberText,context,contactType,contactIndex,isImport,callBack);
	}
    
    @Override
    protected void onPause(){
    	// Dismisses the holder's dialog before the activity pauses; when no holder was set,
    	// nothing is dismissed.
    	if(null != dialogHolder){
    		dialogHolder.getDialog().dismiss();
    	}
    	super.onPause();
    }

	/**
	 * Static so any activity can show it; isDummy is passed to hasPassword and to the confirm
	 * listener. Cancelling goes to SetPasswordCancelListener, and the negative button finishes the
	 * host only when it is a BaseContactActivity. SetPasswordConfirmListener receives the whole
	 * view with the same PasswordManager.
	 */
	public static Dialog createSetPasswordDialog(Activity activity, boolean isDummy) {
         LayoutInflater factory = LayoutInflater.from(activity);
         final View passwordView = factory.inflate(R.layout.set_password_dailog, null);
         PasswordManager pref = PasswordManager.getInstance(activity);
         
         TextView oldText = (TextView) passwordView.findViewById(R.id.old_password_value);
         TextView newText = (TextView) passwordView.findViewById(R.id.new_password_text);
         TextView conText = (TextView) passwordView.findViewById(R.id.confirm_password_text);
         
         // With no password yet there is nothing to verify, so the old-password row is hidden and
         // the other two labels switch to first-time wording.
         if (!pref.hasPassword(isDummy)) {
        	 TextView oldTitle = (TextView) passwordView.findViewById(R.id.old_password_text);
        	 oldTitle.setVisibility(View.GONE);
        	 oldText.setVisibility(View.GONE);
        	 newText.setText(R.string.contact_input_password);
        	 conText.setText(R.string.contact_confirm_password);
         } else {
        	 // PasswordKeyListener goes on the old-password field only when that field is visible.
        	 oldText.setOnKeyListener(new PasswordKeyListener());
         }
         TextView newTextValue = (TextView) passwordView.findViewById(R.id.new_password_value);
         TextView conTextValue = (TextView) passwordView.findViewById(R.id.confirm_password_value);
         
         newTextValue.setOnKeyListener(new PasswordKeyListener());
         conTextValue.setOnKeyListener(new PasswordKeyListener());
         
         AlertDialogBuilder builder = new AlertDialogBuilder(activity, (byte) 0)
		 .setMessage(R.string.contact_set_password_text)
		 .setView(passwordView);
         builder.setOnCancelListener(new SetPasswordCancelListener(activity));
	        builder.setCancelable(true);
         builder.setPositiveButton(R.string.positive_btn_text, new SetPasswordConfirmListener(passwordView, pref, isDummy, activity));
         builder.setNegativeButton(R.string.negative_btn_text, new ActivityFinishListener(activity));
         CheckDialog dialog = builder.create();
         // the builder's own buttons replace the ones in the layout
         View view = passwordView.findViewById(R.id.set_password_ok);
         view.setVisibility(View.GONE);
         view = passwordView.findViewById(R.id.set_password_cancel);
         view.setVisibility(View.GONE);
         return dialog;
	}
	
	/**
	 * The first call on an instance increments the shared count; onDestroy decrements it once for
	 * that instance.
	 */
	protected void markPassed() {
		passed = true;
		if (!counted) {
			counted = true;
			BaseContactActivity.passCount++;
		}
	}
	
	/**
	 * Example: instance A passes and passCount becomes 1; instance B, opened next, sees 1, skips
	 * the prompt and raises it to 2; once both are destroyed the count is back to 0 and the next
	 * instance is prompted.
	 */
	protected final void checkPasswordRequired() {
		PasswordManager pref = PasswordManager.getInstance(this);
		boolean passwordEnabled = pref.isPasswordEnabled();
		// The prompt is needed only when this instance has not passed, no other live instance has,
		// and the password is enabled; in every other case the instance is marked passed and is
		// counted once.
		if (!passed && BaseContactActivity.passCount <= 0 && passwordEnabled) {
			// When suppressPasswordDialog is set, nothing happens: the instance stays unpassed and
			// uncounted until a later call.
			if(!suppressPasswordDialog)
				showDialog(DIALOG_PASSWORD);
		} else {
			markPassed();
		}
	}

	/**
	 * Built once as a managed dialog; PasswordConfirmListener receives the password field, while
	 * the negative button, cancelling and dismissal each have their own listener on this activity.
	 */
	private Dialog createPasswordDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        final View passwordView = factory.inflate(R.layout.passowrd_dailog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.contact_password_text)
                .setView(passwordView);
        builder.setOnCancelListener(new FinishOnCancelListener(this));
        Dialog dialog = null;
        final TextView passwordText = (TextView)passwordView.findViewById(R.id.password_value);
        passwordText.setImeOptions(EditorInfo.IME_ACTION_GO);
        passwordText.setOnKeyListener(new PasswordKeyListener());
        builder.setPositiveButton(R.string.positive_btn_text, new PasswordConfirmListener(this, 
        		passwordText));
        
        builder.setNegativeButton(R.string.negative_btn_text, new PasswordCancelListener(this));
        // replaces the cancel listener set above
        builder.setOnCancelListener(new PasswordDialogCancelListener(this));
        dialog = builder.create();
        dialog.setOnDismissListener(new PasswordDialogDismissListener(this));
        return dialog;
	}
	
	/**
	 * Only an instance that markPassed counted decrements passCount, and its flags are cleared, so
	 * the static count tracks the live passed instances.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (counted) {
			counted = false;
			passed = false;
			BaseContactActivity.passCount--;
		}
	}
	
	/**
	 * Adds passed to the superclass bundle under the key readPassedState reads; counted is not
	 * saved, so markPassed counts a restored instance anew when checkPasswordRequired runs.
	 */
	@Override
	public Bundle saveState() {
		Bundle savedInstanceState = super.saveState();
		savedInstanceState.putBoolean(KEY_IS_PASSED, passed);
		return savedInstanceState;
	}

}
