/*
 * Lists the installed apps. PackageScanThread fills allItems and userItems and reports through
 * SoftwareMessageHandler, and onScanFinished then sorts both lists and starts PackageSizeThread.
 * The helper listeners and threads receive this activity and share its package-visible fields.
 * selectedPosition names the app that dialogs 2 and 3 and movePackage act on, so it must be set
 * before they run. A user-app uninstall returns through onActivityResult with request 2, which
 * starts a new scan.
 */
package com.ixvatra.security.software;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.IPackageMoveObserver;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.daltevex.mosecurity.model.ContactInfo;
import com.daltevex.mosecurity.model.LookupResult;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.util.IntentFactory;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The installed apps: user apps first, the system apps on demand (title button), each with its
 * size and place; a tap offers move, details and uninstall. User apps are uninstalled by the
 * system, system apps with root.
 */
public class SoftwareManager2 extends BaseTitleActivity {
	/**
	 * These values are compared with the selected app's ContactInfo.getCount() to tell where the
	 * app lives now.
	 */
	public static final int LOCATION_INTERNAL = 0;
	public static final int LOCATION_EXTERNAL = 1;

	/** PackageManager's hidden move flags. */
	private static final int MOVE_INTERNAL = 1;
	/**
	 * The move flag is the opposite of the current location: an internal app is sent to external
	 * media, and any other app is sent internal.
	 */
	private static final int MOVE_EXTERNAL_MEDIA = 2;

	ArrayList allItems = new ArrayList();
	ArrayList userItems = new ArrayList();
	SoftwareListAdapter allAdapter;
	SoftwareListAdapter userAdapter;
	ListView listView;
	SoftwareMessageHandler handler;
	/**
	 * This is a position in allAdapter, not in userItems. Dialogs 2 and 3 and movePackage all read
	 * it.
	 */
	int selectedPosition;
	int userAppCount;
	int systemAppCount;
	int sortOrder;
	/**
	 * Set when the activity is destroyed.
	 */
	boolean stopped;
	boolean showSystemApps;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTitledContentView(savedInstanceState, R.layout.software_manager, R.string.main_entry_software);
		handler = new SoftwareMessageHandler(this);
		listView = (ListView) findViewById(R.id.software_list);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		findViewById(R.id.custom_title_button).setOnClickListener(new SystemListToggleListener(this));
		new PackageScanThread(this, handler).start();
	}

	@Override
	protected void onDestroy() {
		stopped = true;
		super.onDestroy();
	}

	/** Message 40: both passes are in; sorts each group by name and asks for the sizes. */
	void onScanFinished() {
		SoftwareSizeComparator comparator = new SoftwareSizeComparator(this);
		// The indices imply this layout: allItems has a header at 0, then userAppCount user apps,
		// a second header, then the system apps. With 3 user apps, rows 1 to 3 are sorted, row 4
		// is skipped, and rows 5 to the end are sorted. Sorting a subList sorts the backing list
		// in place.
		Collections.sort(allItems.subList(1, userAppCount + 1), comparator);
		Collections.sort(allItems.subList(userAppCount + 2, allItems.size()), comparator);
		// userItems has a single header at 0 followed by the user apps.
		Collections.sort(userItems.subList(1, userItems.size()), comparator);
		// The adapters are told about the reorder because the sort changed their lists behind
		// them.
		allAdapter.notifyDataSetChanged();
		userAdapter.notifyDataSetChanged();
		// Sizes are requested only after sorting, so the size pass runs on the final order.
		new PackageSizeThread(this, handler).start();
	}

	static void clearItems(SoftwareManager2 manager) {
		manager.allItems.clear();
		manager.userItems.clear();
	}

	static void resetCounts(SoftwareManager2 manager) {
		manager.userAppCount = 0;
		manager.systemAppCount = 0;
	}

	/**
	 * Moves the app between phone and SD card through the hidden move call where the phone has
	 * it, else opens the app's system screen, which offers the move.
	 */
	static void movePackage(SoftwareManager2 manager, String packageName) {
		ContactInfo app = manager.allAdapter.getAppInfo(manager.selectedPosition).getContact();
		// The direction comes from the app at selectedPosition, not from packageName, so both must
		// refer to the same app.
		int flags = app.getCount() == LOCATION_INTERNAL ? MOVE_EXTERNAL_MEDIA : MOVE_INTERNAL;
		try {
			// The move method is looked up by reflection. Any exception, whether the method is
			// missing or the call fails, falls back to the app's system screen.
			manager.getPackageManager().getClass()
					.getMethod("movePackage", String.class, IPackageMoveObserver.class, int.class)
					.invoke(manager.getPackageManager(), packageName, new PackageMoveObserverStub(manager), flags);
		} catch (Exception e) {
			manager.startActivity(IntentFactory.createForPackage(packageName));
		}
	}

	/** A user app goes to the system's uninstall screen; a system app asks first (dialog 3). */
	static void uninstall(SoftwareManager2 manager, String packageName, int position) {
		// The position is stored so that dialog 3, when built, shows the name of this app.
		manager.selectedPosition = position;
		LookupResult item = manager.allAdapter.getAppInfo(position);
		// Code 2 marks a user app, which goes to the system uninstall screen. Any other code is
		// treated as a system app and needs confirmation.
		if (item.getCode() == 2) {
			// Request code 2 leads onActivityResult to rescan.
			manager.startActivityForResult(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null)), 2);
		} else {
			// Removing the cached dialog first forces onCreateDialog to rebuild it for the newly
			// selected app.
			manager.removeDialog(3);
			manager.showDialog(3);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The rescan runs whatever the result code, so a cancelled uninstall also reloads the
		// list.
		if (requestCode == 2) {
			new PackageScanThread(this, handler).start();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 2) {
			// Dialog 2 reads selectedPosition when it is built. The three callbacks go to
			// DialogItemClickListener in this order, next to the items of
			// R.array.software_options.
			ContactInfo app = allAdapter.getAppInfo(selectedPosition).getContact();
			ArrayList callbacks = new ArrayList();
			callbacks.add(new PathCallbackForwarder(this));
			callbacks.add(new IntentLaunchCallback(this));
			callbacks.add(new SizeRefreshCallback(this));
			return new AlertDialog.Builder(this).setTitle(app.getName())
					.setItems(R.array.software_options, new DialogItemClickListener(this, app, callbacks))
					.setOnCancelListener(new EmptyCancelListener(this)).create();
		}
		if (id == 3) {
			ContactInfo app = allAdapter.getAppInfo(selectedPosition).getContact();
			return new AlertDialog.Builder(this).setTitle(app.getName())
					.setMessage(getString(R.string.software_uninstall_system_confirm, app.getName()))
					.setPositiveButton(R.string.btn_uninstall_malware, new UninstallConfirmListener(this))
					.setNegativeButton(R.string.btn_cancel, new EmptyClickListener(this))
					.setOnCancelListener(new EmptyCancelListener(this)).create();
		}
		// Dialog 4 is a plain notice with no app data, so reusing the cached instance shows the
		// right text.
		if (id == 4) {
			return new AlertDialog.Builder(this).setMessage(R.string.software_no_root)
					.setPositiveButton(R.string.btn_i_known, new IgnoreClickListener(this))
					.setOnCancelListener(new IgnoreCancelListener(this)).create();
		}
		return super.onCreateDialog(id);
	}
}
