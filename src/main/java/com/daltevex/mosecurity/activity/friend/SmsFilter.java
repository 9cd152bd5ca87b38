package com.daltevex.mosecurity.activity.friend;

import com.daltevex.mosecurity.model.BlockEntry;

/**
 * Keeps the messages whose text holds the typed keyword; an empty keyword keeps all.
 */
final class SmsFilter {

	private String keyword;

	void setKeyword(String keyword) {
		// Trimmed and lower-cased once, so accept matches regardless of case: "  Hi " becomes
		// "hi".
		this.keyword = keyword == null ? null : keyword.trim().toLowerCase();
	}

	boolean accept(BlockEntry entry) {
		// A message with no body passes only when the keyword is empty.
		return keyword == null || keyword.length() == 0
				|| (entry.getBody() != null && entry.getBody().toLowerCase().contains(keyword));
	}
}
