/*
 * Scans the SMS inbox in the background and sorts each message id into exactly one ScanResult
 * list. Addresses with fixed prefixes count as service numbers, while contacts, trusted numbers
 * and known numbers count as safe. The rest go to FirewallListManager.match, which onPreExecute
 * must initialize first. Progress is published per message, and onPostExecute shows the result,
 * closes the cursor and records the scan time.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Contacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;

import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.ContactsCompat;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.ikingsoftjp.mguardprooem1.R;

final class SmsScanTask extends AsyncTask
{

	/**
	 * Kept as a field so onPostExecute or onCancelled can close it on the UI thread.
	 */
	private Cursor cursor;

	SmsScanTask(SmsScannerActivity activity)
	{
		this(activity, (byte) 0);
	}

	/**
	 * Inbox size, set inside the loop; onProgressUpdate uses it as the progress maximum.
	 */
	private int count;

	final SmsScannerActivity activity;

	// The byte parameter only tells this constructor apart from the package one.
	private SmsScanTask(SmsScannerActivity activity, byte marker)
	{
		super();
		cursor = null;
		count = 0;
		this.activity = activity;
	}

	protected final Object doInBackground(Object params[])
	{
		return scanMessages();
	}

	private ScanResult scanMessages()
	{
		cursor = activity.getContentResolver().query(android.provider.Telephony.Sms.Inbox.CONTENT_URI, null, null, null, "date DESC");
		int idColumn = cursor.getColumnIndex("_id");
		int addressColumn = cursor.getColumnIndex("address");
		int bodyColumn = cursor.getColumnIndex("body");
		// A fresh ScanResult replaces any earlier one, so lists from a previous scan are not
		// carried over.
		activity.scanResult = new ScanResult(activity);
		String unknownType = activity.getString(R.string.firewall_rule_type_unkown);
		// One ScanItem is refilled for every message; its index is the 1-based position shown in
		// the progress text.
		ScanItem scanItem = new ScanItem(activity);
		int index = 1;
		while (cursor.moveToNext())
		{
			count = cursor.getCount();
			int id = cursor.getInt(idColumn);
			String address = AddressUtils.normalize(cursor.getString(addressColumn));
			String body = cursor.getString(bodyColumn);
			// Numbers with these prefixes are listed as service numbers.
			if (!TextUtils.isEmpty(address)
					&& (address.startsWith("10") || address.startsWith("12") || address.startsWith("9") || address.startsWith("4")))
			{
				scanItem.setItem(index, address, body, null);
				publishProgress(new ScanItem[] {
					scanItem
				});
				activity.scanResult.serviceNumberList.add(Integer.valueOf(id));
				index++;
				continue;
			}

			Context context = activity.getApplicationContext();
			// An empty address, or one that is not a global phone number, is never looked up.
			// Other addresses go through a phone filter lookup: ContactsCompat above SDK 4, the
			// older Contacts.Phones URI otherwise.
			boolean inContacts;
			if (TextUtils.isEmpty(address))
			{
				inContacts = false;
			} else if (!TextUtils.isEmpty(address) && !PhoneNumberUtils.isGlobalPhoneNumber(address))
			{
				inContacts = false;
			} else if (Integer.parseInt(Build.VERSION.SDK) > 4)
			{
				Uri uri = Uri.withAppendedPath(ContactsCompat.PHONE_FILTER_URI, Uri.encode(address));
				inContacts = ContactsCompat.queryContact(context.getContentResolver(), uri) != null;
			} else
			{
				Uri uri = Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(address));
				Cursor contactCursor = context.getContentResolver().query(uri, null, null, null, null);
				inContacts = false;
				if (contactCursor != null)
				{
					inContacts = contactCursor.getCount() > 0;
					contactCursor.close();
				}
			}
			if (inContacts)
			{
				scanItem.setItem(index, address, body, null);
				publishProgress(new ScanItem[] {
					scanItem
				});
				activity.scanResult.safeList.add(Integer.valueOf(id));
				index++;
				continue;
			}
			// Trusted and known numbers also count as safe; they are checked only after the
			// contacts lookup fails.
			if (NetworkUtils.countTrustedNumber(activity.getApplicationContext(), address) > 0)
			{
				scanItem.setItem(index, address, body, null);
				publishProgress(new ScanItem[] {
					scanItem
				});
				activity.scanResult.safeList.add(Integer.valueOf(id));
				index++;
				continue;
			}
			if (NetworkUtils.countKnownNumber(activity.getApplicationContext(), address) > 0)
			{
				scanItem.setItem(index, address, body, null);
				publishProgress(new ScanItem[] {
					scanItem
				});
				activity.scanResult.safeList.add(Integer.valueOf(id));
				index++;
				continue;
			}
			// Only a type 2 match is flagged. A typeName equal to the localized unknown rule name
			// goes to unknownList and any other name goes to matchedList. A null result or any
			// other type counts as safe.
			FirewallMatchResult matchResult = FirewallListManager.match(AddressUtils.normalize(address), body);
			int nextIndex = index + 1;
			scanItem.setItem(index, address, body, matchResult);
			if (matchResult != null && matchResult.type == 2)
			{
				if (TextUtils.equals(unknownType, matchResult.typeName))
					activity.scanResult.unknownList.add(Integer.valueOf(id));
				else
					activity.scanResult.matchedList.add(Integer.valueOf(id));
			} else
			{
				activity.scanResult.safeList.add(Integer.valueOf(id));
			}
			publishProgress(new ScanItem[] {
				scanItem
			});
			index = nextIndex;
		}
		// The summary counts are the list sizes; for example, 3 matched, 1 unknown, 2 service and
		// 10 safe add up to a 16-message inbox.
		activity.maliciousCount = activity.scanResult.matchedList.size();
		activity.suspiciousCount = activity.scanResult.unknownList.size();
		activity.spCount = activity.scanResult.serviceNumberList.size();
		activity.whiteCount = activity.scanResult.safeList.size();
		return activity.scanResult;
	}

	/**
	 * Shows the result, closes the cursor, then calls onScanDone and records the scan time.
	 */
	protected final void onPostExecute(Object obj)
	{
		SmsScannerActivity.showScanResult(activity, activity.scanResult);
		if (cursor != null)
		{
			cursor.close();
			cursor = null;
		}
		SmsScannerActivity.onScanDone(activity);
		SmsScannerActivity.recordScanTime(activity);
	}

	/**
	 * Performs the same steps as onPostExecute.
	 */
	private void finishScan()
	{
		SmsScannerActivity.showScanResult(activity, activity.scanResult);
		if (cursor != null)
		{
			cursor.close();
			cursor = null;
		}
		SmsScannerActivity.onScanDone(activity);
		SmsScannerActivity.recordScanTime(activity);
	}

	/**
	 * On cancellation the partial result is still shown and the cursor is closed, but the scan
	 * time is not recorded.
	 */
	protected final void onCancelled()
	{
		Log.e("SmsScannerActivity", "SmsScanner>>onCancelled");
		SmsScannerActivity.showScanResult(activity, activity.scanResult);
		if (cursor != null)
		{
			cursor.close();
			cursor = null;
		}
		SmsScannerActivity.onScanDone(activity);
	}

	/**
	 * Shows index/count, for example 4/16, and moves the bar to the item's index.
	 */
	protected final void onProgressUpdate(Object[] params)
	{
		ScanItem item = ((ScanItem[]) params)[0];
		activity.progressBar.setMax(count);
		activity.progressBar.setProgress(item.index);
		activity.scanningTipsView.setText(activity.getString(R.string.firewall_sms_scanner_scanning_progress_tips, item.index + "/" + count));
	}

	private void showProgress(ScanItem... items)
	{
		ScanItem item = items[0];
		activity.progressBar.setMax(count);
		activity.progressBar.setProgress(item.index);
		activity.scanningTipsView.setText(activity.getString(R.string.firewall_sms_scanner_scanning_progress_tips, item.index + "/" + count));
	}

	/**
	 * Matching needs FirewallListManager initialized with the application context, so this runs
	 * before doInBackground.
	 */
	protected final void onPreExecute()
	{
		Context context = activity.getApplicationContext();
		FirewallListManager.init(context);
	}
}
