/*
 * Sits between the friend conversation screen and BlockDataProvider. Send, delete and clear go
 * straight to the provider. applyFilter reloads the current contact's friend messages, stores the
 * received ones in a static field of PeopleSmsLogActivity, and rebuilds the list adapter from the
 * filtered ones. It reads the activity's static currentContact and its smsList field, so both must
 * be set before a filter is applied.
 */
package com.daltevex.mosecurity.activity.friend;

import android.provider.Telephony;

import com.daltevex.mosecurity.activity.adapter.PeopleSmsAdapter;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.ContactType;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation shown by PeopleSmsLogActivity: sends, deletes and filters its messages.
 */
final class SmsLogManager {

	private final PeopleSmsLogActivity activity;
	private final BlockDataProvider provider;

	SmsLogManager(PeopleSmsLogActivity activity, BlockDataProvider provider) {
		this.activity = activity;
		this.provider = provider;
	}

	void sendSms(String to, String body) {
		provider.sendSms(to, body);
	}

	void deleteById(int id) {
		provider.deleteSms(id);
	}

	void clearConversation(String address, ContactType type) {
		provider.clearConversation(address, type);
	}

	/** Loads the conversation, keeps the received messages as the recent ones, and shows the rest of the filter. */
	void applyFilter(SmsFilter filter) {
		BlockEntry[] all = provider.querySms(PeopleSmsLogActivity.currentContact.getAddress(), ContactType.FRIEND);
		List<BlockEntry> shown = new ArrayList<BlockEntry>();
		List<BlockEntry> received = new ArrayList<BlockEntry>();
		// Both lists come from one pass, and the filter is never asked about recent messages. With
		// keyword "abc", an inbox message that lacks it is still recent but is not shown.
		for (BlockEntry entry : all) {
			if (filter.accept(entry))
				shown.add(entry);
			if (entry.getMessageType() == Telephony.Sms.MESSAGE_TYPE_INBOX)
				received.add(entry);
		}
		PeopleSmsLogActivity.recentEntries = received.toArray(new BlockEntry[received.size()]);
		activity.messageCount = all.length;
		activity.smsList.setAdapter(new PeopleSmsAdapter(activity, PeopleSmsLogActivity.currentContact,
				shown.toArray(new BlockEntry[shown.size()])));
	}
}
