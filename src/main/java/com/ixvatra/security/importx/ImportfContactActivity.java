/*
 * Contact import tab that adds a translucent letter overlay as its own window and attaches a
 * ContactScrollListener to the list unless lite mode is on. It builds a ContactListAdapter from
 * the loaded contacts. The overlay view is shared with ContactScrollListener and
 * HideOverlayRunnable through overlayText, overlayHandler and hideOverlay. onDestroy removes the
 * window before the base cleanup.
 */
package com.ixvatra.security.importx;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.AppConfig;

import java.util.List;

/**
 *	Import from contacts.
 */
public class ImportfContactActivity extends BaseImportActivity {

	private WindowManager windowManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, and the list view is
		// looked up inside super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		TextView title = ((TextView)this.findViewById(R.id.custom_title_txt));
		title.setText(R.string.import_from_contact_text);
		
		windowManager = (WindowManager)this.getSystemService(WINDOW_SERVICE);
		overlayText = (TextView)this.getLayoutInflater().inflate(R.layout.list_scrolling_dialog, null);
		// The overlay is neither focusable nor touchable, so taps and keys still reach the list
		// beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
			    WindowManager.LayoutParams.TYPE_APPLICATION, 
			    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
			    PixelFormat.TRANSLUCENT);
		// Offsets the overlay 64 pixels from its default vertical position.
		lp.y = -64;

		windowManager.addView(overlayText, lp);
		// In lite mode no scroll listener is attached, so the overlay never becomes visible.
		if (!AppConfig.isLiteMode())
		listView.setOnScrollListener(new ContactScrollListener(this));
	}
	
   @Override
	protected final int getEmptyTextRes() {
		return R.string.import_from_contact_text;
	}
	
	@Override
	protected final ImportListAdapter createListAdapter() {
		// The loaded list is copied into an array for the adapter, and the list is then emptied.
		final List<FileItem> itemList = BlockDataProvider.getContactSource(this).loadAll();
		FileItem[] fileItems = new FileItem[itemList.size()];
		itemList.toArray(fileItems);
		itemList.clear();	//reset the list
		return new ContactListAdapter(this, this, fileItems);
	}

	@Override
	protected final String getEmptyListText() {
		return this.getString(R.string.import_contacts_empty_text);
	}
	
	private void loadList()
	{
		overlayText = (TextView)this.getLayoutInflater().inflate(R.layout.list_scrolling_dialog, null);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
			    WindowManager.LayoutParams.TYPE_APPLICATION, 
			    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
			    PixelFormat.TRANSLUCENT);
		lp.y = -64;

		windowManager.addView(overlayText, lp);
		if (!AppConfig.isLiteMode())
		listView.setOnScrollListener(new ContactScrollListener(this));
	}
	
	/**
	 * Volatile, because it is written by ContactScrollListener and read in onScroll.
	 */
	volatile int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

	TextView overlayText;

	/**
	 * Created on the UI thread, so the hide runnable runs there.
	 */
	final Handler overlayHandler = new Handler();

	final HideOverlayRunnable hideOverlay = new HideOverlayRunnable(this);
	
	@Override
	protected void onDestroy() {
		// The overlay window is removed before the base class tears the activity down.
		windowManager.removeView(overlayText);
		super.onDestroy();
	}
}
