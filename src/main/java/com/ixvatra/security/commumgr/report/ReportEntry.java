package com.ixvatra.security.commumgr.report;

import com.daltevex.mosecurity.model.BlockEntry;
import com.daltevex.mosecurity.model.CallRecord;

/**
 * A number to report: type 4 a call, type 5 a message; a message's body is its content.
 */
public final class ReportEntry {

	private final int type;
	private CallRecord callRecord;
	private BlockEntry message;

	public ReportEntry(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setCallRecord(CallRecord callRecord) {
		this.callRecord = callRecord;
	}

	public void setMessage(BlockEntry message) {
		this.message = message;
	}

	public String getNumber() {
		// A message wins over a call record. With neither set this throws, so one must be set
		// first.
		return message != null ? message.getNumber() : callRecord.getNumber();
	}

	public String getContent() {
		// Calls have no content.
		return message != null ? message.getBody() : null;
	}
}
