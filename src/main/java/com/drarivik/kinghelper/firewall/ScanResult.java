package com.drarivik.kinghelper.firewall;

import java.util.ArrayList;

/**
 * Holds the message ids for each scan category; counts are read from these list sizes.
 */
final class ScanResult
{

    final SmsScannerActivity activity;
    ArrayList matchedList;
    ArrayList unknownList;
    ArrayList safeList;
    ArrayList serviceNumberList;

	ScanResult(SmsScannerActivity activity)
	{
	    this(activity, (byte)0);
	}

	// The byte parameter only tells this constructor apart from the package one.
	private ScanResult(SmsScannerActivity activity, byte marker)
	{
	    this.activity = activity;
		matchedList = new ArrayList();
		unknownList = new ArrayList();
		safeList = new ArrayList();
		serviceNumberList = new ArrayList();
	}

    
}
