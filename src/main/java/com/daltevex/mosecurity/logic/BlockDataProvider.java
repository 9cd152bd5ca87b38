/*
 * Fronts the stores of one private space and moves calls and messages between them and the phone
 * through CallLogSource and SmsSource. An instance keeps only the application context and the
 * flag. It fetches the contact index, call store and message store from StoreProvider on each use.
 * Changes are reported through the static notifyChange, and the notifier list is static, so it is
 * shared by all instances and both spaces. importHistory pulls phone history into the space;
 * restoreHistory and restoreCall push it back.
 */
package com.daltevex.mosecurity.logic;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.util.Log;

import com.daltevex.mosecurity.location.ProgressDialogCallback;
import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.logic.impl.BlockLogic;
import com.daltevex.mosecurity.logic.service.BlockService;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.CallRecord;
import com.daltevex.mosecurity.model.ContactInfo;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.daltevex.mosecurity.model.PhoneNumber;
import com.ixvatra.security.dispatch.CallNotifier;
import com.ixvatra.security.dispatch.ChangeType;
import com.ixvatra.security.dispatch.ContactNotifier;
import com.ixvatra.security.dispatch.Notifier;
import com.ixvatra.security.dispatch.SmsNotifier;
import com.ixvatra.security.store.BlockStore;
import com.ixvatra.security.store.ContactStore;
import com.ixvatra.security.store.StoreProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a private space (isDummy picks the dummy space): its contacts, their calls and
 * messages, and the moves between them and the phone's own stores. Every change is told to the
 * registered notifiers.
 */
public final class BlockDataProvider {

	private static final String TAG = "BlockDataProvider";
	/**
	 * Guarded by its own lock, because adding and removing can race with a dispatch from another
	 * thread, such as the export and restore threads.
	 */
	private static final List<Notifier> notifiers = new ArrayList<Notifier>();

	private final Context context;
	private final boolean isDummy;

	private BlockDataProvider(Context context, boolean isDummy) {
		// Only the application context is held, so a provider that outlives an activity does not
		// keep that activity alive.
		this.context = context.getApplicationContext();
		this.isDummy = isDummy;
	}

	public static BlockDataProvider getInstance(Context context, boolean isDummy) {
		return new BlockDataProvider(context, isDummy);
	}

	public static ContactIndex getContactIndex(Context context, boolean isDummy) {
		return (ContactIndex) StoreProvider.getLogStoreFor(context, isDummy);
	}

	public static ContactLookup getContactLookup(Context context, boolean isDummy) {
		return new ContactLookup(context, isDummy);
	}

	public static ContactSource getContactSource(Context context) {
		return new ContactSource(context);
	}

	public static CallLogSource getCallLogSource(Context context) {
		return new CallLogSource(context);
	}

	public static SmsSource getSmsSource(Context context) {
		return new SmsSource(context);
	}

	/**
	 * Both factories build a BlockLogic over the non-dummy space (isDummy false), whatever the
	 * caller is working on.
	 */
	public static BlockService getService(Context context) {
		return new BlockLogic(context, false);
	}

	public static BlockLogic getBlockLogic(Context context) {
		return new BlockLogic(context, false);
	}

	public static void addNotifier(Notifier notifier) {
		synchronized (notifiers) {
			notifiers.add(notifier);
		}
	}

	public static void removeNotifier(Notifier notifier) {
		synchronized (notifiers) {
			notifiers.remove(notifier);
		}
	}

	/** Messages go to SmsNotifiers, calls to CallNotifiers and contacts to ContactNotifiers. */
	public static void notifyChange(Object data, ChangeType type) {
		// A FileItem is turned into a ContactInfo first: index becomes rowId, title becomes name,
		// and label key becomes number. ContactNotifiers therefore only ever receive ContactInfo.
		if (data instanceof FileItem) {
			FileItem item = (FileItem) data;
			ContactInfo info = new ContactInfo();
			info.setRowId(item.getIndex());
			info.setName(item.getTitle());
			info.setNumber(item.getLabelKey());
			data = info;
		}
		Notifier[] all;
		// The list is copied under the lock and dispatched outside it. A notifier can then add or
		// remove notifiers during dispatch without a ConcurrentModificationException, and no
		// notifier runs while the lock is held.
		synchronized (notifiers) {
			all = notifiers.toArray(new Notifier[notifiers.size()]);
		}
		for (Notifier n : all) {
			// Data of any other type reaches no notifier.
			if ((n instanceof SmsNotifier && data instanceof BlockEntry)
					|| (n instanceof CallNotifier && data instanceof CallRecord)
					|| (n instanceof ContactNotifier && data instanceof ContactInfo))
				n.dispatch(data, type);
		}
	}

	private ContactStore calls() {
		return StoreProvider.getContactStore(context, isDummy);
	}

	private BlockStore messages() {
		return StoreProvider.getBlockStoreFor(context, isDummy);
	}

	public boolean updateContact(FileItem item) {
		boolean result = getContactIndex(context, isDummy).update(item);
		if (result)
			notifyChange(item, ChangeType.UPDATE);
		return result;
	}

	/** Removes the contact; its calls and messages go back to the phone's stores or are dropped. */
	public void removeContact(FileItem item, boolean restoreHistory) {
		String number = item.getLabelKey();
		// With restoreHistory, the history goes back to the phone before the contact is removed.
		// Without it, both stores drop every record of that number and type.
		if (restoreHistory) {
			restoreHistory(item);
		} else {
			calls().deleteByNumber(number, item.getType());
			messages().deleteByNumber(number, item.getType());
		}
		getContactIndex(context, isDummy).remove(item);
		notifyChange(item, ChangeType.REMOVE);
	}

	private static boolean sameNumber(String a, String b) {
		// Both numbers are normalised by PhoneNumber, so two spellings of one number match; a null
		// on either side gives false.
		return a != null && b != null && new PhoneNumber(a).getNormalizedNumber().equals(new PhoneNumber(b).getNormalizedNumber());
	}

	/** Moves the phone's calls and messages of the contact's number into the space. */
	public void importHistory(FileItem item) {
		CallLogSource callLog = getCallLogSource(context);
		// Each matching call is deleted from the phone log and reinserted into the space as a copy
		// carrying the contact's own number and type. The space therefore stores the number as the
		// contact has it, not as the phone logged it.
		for (CallRecord r : callLog.loadAll()) {
			if (sameNumber(r.getNumber(), item.getLabelKey())) {
				callLog.delete(r);
				CallRecord kept = new CallRecord(item.getLabelKey());
				kept.setCreateTime(r.getCreateTime());
				kept.setCallType(r.getCallType());
				kept.setDuration(r.getDuration());
				kept.setContactType(item.getType());
				calls().insert(kept);
				notifyChange(kept, ChangeType.ADD);
			}
		}
		SmsSource sms = getSmsSource(context);
		for (BlockEntry e : sms.loadAll()) {
			if (sameNumber(e.getNumber(), item.getLabelKey())) {
				sms.delete(e);
				e.setNumber(item.getLabelKey());
				e.setType(item.getType());
				// Received messages get status TYPE_INVALID and sent ones get 1, the status
				// sendSms gives a message that went out.
				e.setStatus(e.getMessageType() == Telephony.Sms.MESSAGE_TYPE_INBOX ? BlockEntry.TYPE_INVALID : 1);
				messages().insert(e);
				notifyChange(e, ChangeType.ADD);
			}
		}
	}

	/** Puts the contact's calls and messages back into the phone's stores. */
	private void restoreHistory(FileItem item) {
		// Each call goes through restoreCall, which also deletes it from the space and notifies.
		// Messages are inserted into the phone's store and deleted from the space with no notice.
		for (CallRecord r : calls().queryByNumberAndType(item.getLabelKey(), item.getType()))
			restoreCall(r);
		SmsSource sms = getSmsSource(context);
		for (BlockEntry e : messages().queryByNumber(item.getLabelKey(), item.getType())) {
			sms.insert(e);
			messages().deleteById(e.getId());
		}
	}

	public void refreshAll(ContactType type) {
		// Runs importHistory for every contact of the type, then sends one UPDATE with an empty
		// CallRecord, so CallNotifiers get a single notice after all the moves.
		for (FileItem item : getContactIndex(context, isDummy).queryAll(type))
			importHistory(item);
		notifyChange(new CallRecord(null), ChangeType.UPDATE);
	}

	/** Adds the contact to the phone's contacts. */
	public static void addPhoneContact(Context context, FileItem item) {
		// Three inserts go in one batch: a raw contact with no account, then its name and its
		// number. The last two point at the first operation's new row through back reference 0.
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
				.withValue(StructuredName.DISPLAY_NAME, item.getTitle()).build());
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
				.withValue(Phone.NUMBER, item.getLabelKey()).build());
		try {
			context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
		} catch (Exception e) {
			Log.e(TAG, "adding the contact failed", e);
		}
	}

	public void exportContact(final FileItem item, final ProgressDialogCallback cb) {
		// Runs off the calling thread. The callback is dismissed once addPhoneContact returns,
		// which also happens when the batch failed and was only logged.
		new Thread() {
			@Override
			public void run() {
				addPhoneContact(context, item);
				cb.dismissDialog();
			}
		}.start();
	}

	/** Moves the contact's calls and messages back into the phone's stores. */
	public void restoreContact(final FileItem item, final ProgressDialogCallback cb) {
		new Thread() {
			@Override
			public void run() {
				restoreHistory(item);
				cb.dismissDialog();
			}
		}.start();
	}

	public CallRecord[] queryCalls(ContactType... types) {
		return calls().queryAnyType(types);
	}

	public CallRecord[] queryCalls(String number) {
		return calls().queryByNumber(number);
	}

	/** Puts the call back into the phone's call log and removes it from the space. */
	public void restoreCall(CallRecord record) {
		// A new record is built with only number, time, type and duration, so the space's record
		// id is not carried into the phone's log. The space copy is then deleted by that id.
		CallRecord phoneCall = new CallRecord(record.getNumber());
		phoneCall.setCreateTime(record.getCreateTime());
		phoneCall.setCallType(record.getCallType());
		phoneCall.setDuration(record.getDuration());
		getCallLogSource(context).insert(phoneCall);
		deleteByRecordId(record.getRecordId());
	}

	public void deleteByRecordId(int id) {
		CallRecord record = calls().getById(id);
		// The record is read before the delete so the notice can carry it. Nothing is announced
		// when the record is missing or no row was deleted.
		if (record != null && calls().deleteById(id) > 0)
			notifyChange(record, ChangeType.REMOVE);
	}

	public BlockEntry[] querySms(String number, ContactType type) {
		return messages().queryByNumber(number, type);
	}

	/** Sends the message and keeps it in the space, with status 1 once sent or -1 on failure. */
	public BlockEntry sendSms(String to, String body) {
		BlockEntry entry = new BlockEntry();
		entry.setNumber(to);
		entry.setBody(body);
		entry.setTimestamp(System.currentTimeMillis());
		entry.setMessageType(Telephony.Sms.MESSAGE_TYPE_SENT);
		entry.setType(ContactType.FRIEND);
		try {
			// No sent or delivery intents are passed, so status 1 only means the call did not
			// throw, not that the message was delivered.
			SmsManager.getDefault().sendTextMessage(to, null, body, null, null);
			entry.setStatus(1);
		} catch (Exception e) {
			Log.e(TAG, "send failed", e);
			entry.setStatus(-1);
		}
		// A failed message is kept too, with status -1; BlockLogic stores it in this space and
		// sends the ADD notice.
		new BlockLogic(context, isDummy).insert(entry);
		return entry;
	}

	public void deleteSms(int id) {
		BlockEntry entry = new BlockEntry();
		entry.setId(id);
		// Only the id is known here, so the REMOVE notice carries an entry holding just that id.
		if (messages().deleteById(id) > 0)
			notifyChange(entry, ChangeType.REMOVE);
	}

	public void clearConversation(String number, ContactType type) {
		messages().deleteByNumber(number, type);
		// The notice carries only the number, not the messages that were cleared.
		BlockEntry entry = new BlockEntry();
		entry.setNumber(number);
		notifyChange(entry, ChangeType.REMOVE);
	}

	/**
	 * Keeps a message that arrives from a friend of either space in that space instead of the
	 * phone's store; false when the sender is no friend.
	 */
	public static boolean keepIncomingSms(Context context, String number, String body, long time) {
		// The main space is tried before the dummy one, so a number that is a friend in both is
		// kept in the main space only.
		for (boolean dummy : new boolean[] { false, true }) {
			FileItem friend = getContactIndex(context, dummy).findByNumber(number, true);
			// A match that is not a FRIEND does not end the search; the next space is still
			// checked.
			if (friend != null && friend.getType() == ContactType.FRIEND) {
				BlockEntry entry = new BlockEntry();
				entry.setNumber(friend.getLabelKey());
				entry.setBody(body);
				entry.setTimestamp(time);
				entry.setMessageType(Telephony.Sms.MESSAGE_TYPE_INBOX);
				entry.setType(ContactType.FRIEND);
				new BlockLogic(context, dummy).insert(entry);
				return true;
			}
		}
		return false;
	}

	/**
	 * After a call with a friend of either space ends, moves the friend's calls (and messages)
	 * from the phone's stores into that space; false when the number is no friend.
	 */
	public static boolean keepCall(Context context, String number) {
		for (boolean dummy : new boolean[] { false, true }) {
			FileItem friend = getContactIndex(context, dummy).findByNumber(number, true);
			if (friend != null && friend.getType() == ContactType.FRIEND) {
				// importHistory moves every matching call and message in the phone's stores, not
				// only the call that just ended.
				getInstance(context, dummy).importHistory(friend);
				return true;
			}
		}
		return false;
	}
}
