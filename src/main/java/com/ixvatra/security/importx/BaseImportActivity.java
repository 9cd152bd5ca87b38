/*
 * Drives one import tab: onCreate reads the list type from the intent, wires item clicks and
 * starts LoadListThread, which builds the shared static adapter off the UI thread and then sends
 * message 1 to ImportMessageHandler, which attaches it to the list. While loading, the activity
 * can show a cancelable progress dialog whose id is the loading string resource. During a
 * configuration change, saveState sets retainingState, so onDestroy keeps the static adapter and
 * the next instance reuses it. Otherwise onDestroy clears the adapter and recycles its bitmaps.
 */
package com.ixvatra.security.importx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.activity.BaseContactActivity;
import com.daltevex.mosecurity.activity.ContactDialogCallback;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;

/**
 *	All import tab activities derive from this class. 
 */
public abstract class BaseImportActivity extends BaseContactActivity {
	
	/**
	 * Key under which selectedPosition is stored in the retained bundle.
	 */
	private static final String POSITION_KEY = "currentPosition"; //$NON-NLS-1$
	
	/**
	 * Row last clicked, set by ItemClickListener and read by the dialog callbacks; it survives a
	 * configuration change through saveState and readPassedState.
	 */
	int selectedPosition;
	
	/** Set once the state is handed over for a configuration change; the adapter is then kept. */
	private boolean retainingState = false;

	/**
	 * Create the list adapter from the activity.
	 */
	protected abstract ImportListAdapter createListAdapter();

	/** Text shown when the list is empty. */
	protected abstract String getEmptyListText();
	
	protected ListView listView;

	/**
	 * Static, so every import activity shares it and it outlives one instance; while it is null,
	 * LoadListThread builds a new one via createListAdapter.
	 */
	protected static ImportListAdapter adapter;

	/** Opens the dialog for an item already marked as friend or blacklisted. */
	static void showMarkedItemDialog(BaseImportActivity activity, FileItem item,
			ContactDialogCallback callback) {
		activity.showDialogFor(3, item, callback);
	}

	/** Opens the dialog for an item that is not marked yet. */
	static void showUnmarkedItemDialog(BaseImportActivity activity, FileItem item,
			ContactDialogCallback callback) {
		activity.showDialogFor(4, item, callback);
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		return saveState();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing "list_type" extra leaves listType at its inherited value.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null) {
			Object obj = bundle.get("list_type"); //$NON-NLS-1$
			if(obj!=null) {
				this.listType = (ContactType) obj;
			}
		}
		
		listView = (ListView)this.findViewById(getListViewId());
		listView.setOnItemClickListener(new ItemClickListener(this));

		// Posting runs the run method of ShowLoadingDialogThread on the handler's thread rather
		// than starting a thread, so the dialog opens after onCreate returns.
		if (!skipLoadingDialog)
			handler.post(new ShowLoadingDialogThread(this));

		// The adapter is built off the UI thread; the list is only attached when message 1 reaches
		// the handler.
		new LoadListThread(this).start();
	}
	
	private void loadList()
	{	
		if(!skipLoadingDialog)
			handler.post(new ShowLoadingDialogThread(this));
		
		new LoadListThread(this).start();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		// The dialog id is the loading string resource; showDialog and dismissDialog use the same
		// value.
		case R.string.kn_loading_text:
			ProgressDialog importDialog = new ProgressDialog(this);
			dialog = importDialog;
			importDialog.setMessage(this.getString(R.string.kn_loading_text));
			importDialog.setIndeterminate(true);
			importDialog.setCancelable(true);
			// Cancelling the loading dialog finishes the activity.
			importDialog.setOnCancelListener(new DialogCancelListener(this));
			break;
			
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
    @Override
	protected final Bundle readPassedState() {
    	// On a fresh start there is no bundle and selectedPosition stays 0.
    	Bundle bundle = getRetainedState();
    	
    	if (bundle != null)
    		selectedPosition = bundle.getInt(POSITION_KEY, 0);
    	
    	return bundle;
	}
	
	private void bindItemClick() {
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	/**
	 * FRIEND and BLACK get their own colors and every other type the default one; a null view is
	 * ignored.
	 */
	protected final void applyItemBackground(final ContactType cType, final View v) {
		if (v != null) {
			switch (cType) {
			case FRIEND:
				v.setBackgroundColor(getResources().getColor(R.color.import_list_item_friend));
				break;
			case BLACK:
				v.setBackgroundColor(getResources().getColor(R.color.import_list_item_blacklist));
				break;
			default:
				v.setBackgroundColor(getResources().getColor(R.color.import_list_item_defalt));
				break;
			}
		}
	}
	
	private static int getListViewId() {
		return R.id.SimpleListView;
	}
	
	@Override
	public final Bundle saveState() {
		// Set before anything else so that onDestroy of this instance keeps the shared adapter for
		// the next one.
		retainingState = true;
		Bundle bundle = super.saveState();
		bundle.putInt(POSITION_KEY, selectedPosition);
		return bundle;
	}
	
	@Override
	protected void onDestroy() {
		// Makes ImportMessageHandler drop messages that arrive after destruction.
		destroyed = true;
		// For example, on rotation the framework calls onRetainNonConfigurationInstance, then
		// saveState sets the flag, and the adapter survives for reuse; on a plain finish the
		// adapter is dropped and its bitmaps recycled.
		if (!retainingState) {
			// The static field is cleared before recycling, so it never points at an adapter whose
			// bitmaps are recycled.
			ImportListAdapter oldAdapter = adapter;
			adapter = null;
			if (oldAdapter != null)
				oldAdapter.recycleBitmaps();
		}
		
		listView.removeViews(0, listView.getChildCount());
		super.onDestroy();
	}
	
	/**
	 * Created with the default Handler constructor, so it uses the looper of the thread
	 * constructing the activity; it receives message 1 (list loaded) and 2 (report sent).
	 */
	final Handler handler = new ImportMessageHandler(this);
	
	private final int MSG_LOADED = 1;
	/** Report message processed */
	private final int MSG_REPORT_DONE = 2;
	
	boolean destroyed = false;
}
