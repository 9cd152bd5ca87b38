/*
 * Rewrites the device's mobile data access points in the telephony carriers provider. insertApns
 * picks three entries (internet, WAP and MMS) from the SIM subscriber ID prefix and builds their
 * column values. It then deletes the currently selected rows through deleteApns and inserts the
 * three new rows, each marked current. The static string arrays hold each entry's field values by
 * position, and insertApns and hasDefaultOrMmsApn read them at fixed indexes. A static list of
 * current rows is shared by hasApns, hasDefaultOrMmsApn and deleteApns; it is filled lazily by
 * queryCurrentApns and set to null after deletion.
 */
package com.ixvatra.security.traffic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static, so every caller shares the one cached list below.
 */
public final class ApnManager
{

    /**
     * ApnInfo records for the rows with current=1. When it is null or empty, the next reader
     * queries again; once it is non-empty, readers use it as it is, even if the provider has
     * changed since.
     */
    private static List cachedApns;
    /**
     * Index 0 is the display name, 1 the apn value and 2 the type list. hasDefaultOrMmsApn matches
     * against index 1.
     */
    public static final String cmccNetApn[];
    /**
     * Index 0 name, 1 apn, 2 proxy, 3 port, 4 type.
     */
    public static final String cmccWapApn[];
    /**
     * Indexes 0 to 6 are name, apn, proxy, port, mmsc, mmsproxy and mmsport, and 9 is the type.
     * insertApns does not read indexes 7 and 8.
     */
    public static final String cmccMmsApn[];
    /**
     * Every query, delete and insert in this class targets this table.
     */
    public static final Uri CARRIERS_URI = android.provider.Telephony.Carriers.CONTENT_URI;
    public static final Uri PREFER_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    /**
     * Index 0 name, 1 apn, 2 proxy, 3 port, 4 server, 5 mmsc, 8 type. insertApns does not read
     * indexes 6 and 7.
     */
    public static final String unicom3gNetApn[];
    /**
     * Index 0 name, 1 apn, 2 proxy, 3 port, 4 server, 5 mmsc, 6 mmsproxy, 7 mmsport, 10 type.
     * Indexes 8 and 9 are not read.
     */
    public static final String unicom3gWapApn[];
    /**
     * Same layout as unicom3gWapApn, with type "mms" at index 10.
     */
    public static final String unicom3gMmsApn[];
    /**
     * Same eleven-element layout as unicom3gWapApn.
     */
    public static final String unicomWapApn[];
    /**
     * Same nine-element layout as unicom3gNetApn, with the type at index 8.
     */
    public static final String unicomNetApn[];
    /**
     * Same eleven-element layout as unicom3gWapApn, with type "mms" at index 10.
     */
    public static final String unicomMmsApn[];
    /**
     * Index 0 name, 1 apn, 2 proxy, 3 port, 4 type. For this entry insertApns reads only indexes
     * 0, 1 and 4.
     */
    public static final String telecomNetApn[];
    /**
     * Same layout as telecomNetApn, and insertApns writes all five fields.
     */
    public static final String telecomWapApn[];
    /**
     * The order differs from the other MMS arrays: index 2 is the mmsc, 3 the proxy (also written
     * as mmsproxy), 4 the port (also written as mmsport) and 5 the type.
     */
    public static final String telecomMmsApn[];
	
	/**
	 * The arrays are filled once at class load. Because consumers read by fixed index, inserting
	 * or reordering an element shifts which value lands in which column.
	 */
	static
	{
		cmccNetApn = (new String[] {
	            "中国移动NET设置", "cmnet", "default,supl,dun,hipri"
	        });
		cmccWapApn = (new String[] {
	            "中国移动WAP设置", "cmwap", "10.0.0.172", 
	            "80", "default,supl,dun,hipri"
	        });
		cmccMmsApn = (new String[] {
	            "中国移动彩信", "cmwap", "10.0.0.172", "80", 
	            "http://mmsc.monternet.com", "10.0.0.172", "80", "460", "00", "mms"
	        });
	    unicom3gNetApn = (new String[] {
	            "中国联通3G NET设置", "3gnet", "10.0.0.172", "80", "http://www.wo.com.cn", "http://mmsc.myuni.com.cn", "460", "01", "default,supl,dun,hipri"
	        });
	    unicom3gWapApn = (new String[] {
	            "中国联通3G WAP设置", "3gwap", "10.0.0.172", "80", "http://www.wo.com.cn", "http://mmsc.myuni.com.cn", "10.0.0.172", "80", "460",
	            "01", "default,supl,dun,hipri"
	        });
	    unicom3gMmsApn = (new String[] {
	            "中国联通3G 彩信设置", "3gwap", "10.0.0.172", "80", "http://www.wo.com.cn", "http://mmsc.myuni.com.cn", "10.0.0.172", "80", "460",
	            "01", "mms"
	        });
	    unicomWapApn = (new String[] {
	            "中国联通WAP设置", "uniwap", "10.0.0.172", "80", "http://www.wo.com.cn", "http://mmsc.myuni.com.cn", "10.0.0.172", "80", "460",
	            "01", "default,supl,dun,hipri"
	        });
	    unicomNetApn = (new String[] {
	            "中国联通NET设置", "uninet", "10.0.0.172", "80", "http://www.wo.com.cn", "http://mmsc.myuni.com.cn", "460", "01", "default,supl,dun,hipri"
	        });
	    unicomMmsApn = (new String[] {
	            "中国联通彩信设置", "uniwap", "10.0.0.172", "80", "http://www.wo.com.cn", "http://mmsc.myuni.com.cn", "10.0.0.172", "80", "460",
	            "01", "mms"
	        });
	    telecomNetApn = (new String[] {
	            "中国电信NET设置", "ctnet", "10.0.0.200", "80", "default,supl,dun,hipri"
	        });
	    telecomWapApn = (new String[] {
	            "中国电信WAP设置", "ctwap", "10.0.0.200", "80", "default,supl,dun,hipri"
	        });
	    telecomMmsApn = (new String[] {
	            "中国电信彩信设置", "ctwap", "http://mmsc.vnet.mobi", "10.0.0.200", "80", "mms"
	        });
	}
    
    /**
     * Builds one ApnInfo per row flagged current=1, copying _id, apn and type; the current column
     * is not copied. A null cursor produces an empty list, so the result is never null.
     */
    private static List  queryCurrentApns(Context context)
    {
        String projection[] = {
            "_id,apn,type,current"
        };
        Cursor c = context.getContentResolver().query(CARRIERS_URI, projection, "current=1", null, null);
        List apns = new ArrayList();
        while(c != null && c.moveToNext()) 
        {
        	ApnInfo apnInfo = new ApnInfo();
            apnInfo.id = c.getString(c.getColumnIndex("_id"));
            apnInfo.apn = c.getString(c.getColumnIndex("apn"));
            apnInfo.type = c.getString(c.getColumnIndex("type"));
            apns.add(apnInfo);
        }
        // The cursor is closed only after all rows are copied into plain objects, so the returned
        // list does not depend on it.
        if(c != null)
            c.close();
        return apns;
    }
    
    /**
     * Refreshes the cache when it is null or empty, then returns false only for an empty list.
     * queryCurrentApns never returns null, so after the refresh the result is simply whether any
     * current row exists.
     */
    private static boolean hasApns(Context context)
    {
        if(cachedApns == null || cachedApns.size() == 0)
            cachedApns = queryCurrentApns(context);
        if(cachedApns != null && cachedApns.size() == 0)
            return false;
        else
            return true;
    }
    /**
     * Returns true if any current row has a known apn value and a type containing "default" or
     * "mms". The known values are index 1 of the net and WAP arrays plus "#777". The MMS arrays
     * reuse the WAP apn values, so their rows match as well. contains is a substring test: type
     * "supl,default" matches, while "supl" alone does not, and the loop goes on to the next row.
     */
    private static boolean hasDefaultOrMmsApn(Context context)
    {
        if(cachedApns == null || cachedApns.size() == 0)
            cachedApns = queryCurrentApns(context);
        if (cachedApns == null || cachedApns.size() == 0)
        	return false;
        for (Iterator iterator = cachedApns.iterator(); iterator.hasNext();) 
        {
        	ApnInfo apnInfo=(ApnInfo) iterator.next();
        	// Rows with a null apn or type are skipped, because the equals and contains calls
        	// below would throw on them.
        	if((null==apnInfo.apn) || null==apnInfo.type)
        		continue;
        	// 获取的apn的name与type
			System.out.println("apn name is---->" + apnInfo.apn + "\n apn type is---->" + apnInfo.type);
			if (apnInfo.apn.equals(cmccNetApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals(cmccWapApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals(unicom3gWapApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals(unicom3gNetApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals(unicomWapApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals(unicomNetApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals(telecomNetApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals(telecomWapApn[1]) && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
			if (apnInfo.apn.equals("#777") && 
					(apnInfo.type.contains("default") || apnInfo.type.contains("mms")))
				return true;
        }
        return false;
    }
    /**
     * The first five IMSI digits choose the operator group: 46000/46002, 46001/46006 or
     * 46003/46005. Any other non-null IMSI returns before deletion, so the existing entries stay
     * untouched. A null IMSI falls back to the 46000 values. ToCmcc only matters for 46001/46006:
     * true selects the unicomNet/Wap/Mms arrays and false the unicom3g arrays.
     */
    public static void insertApns(Context context, boolean ToCmcc)
    {
        ContentValues netValues = new ContentValues();
        ContentValues wapValues = new ContentValues();
        ContentValues mmsValues = new ContentValues();
        String imsi;
        // getSubscriberId needs the READ_PHONE_STATE permission and throws SecurityException
        // without it. It returns null when no subscriber ID is available.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if((imsi = telephonyManager.getSubscriberId()) != null) 
        {
            // Example: IMSI "460021234567890" passes this test, fails the 46000 test below and
            // gets numeric "46002" with mnc "02".
            if(imsi.startsWith("46000") || imsi.startsWith("46002"))
            {
                if(imsi.startsWith("46000"))
                {
                    netValues.put("numeric", "46000");
                    wapValues.put("numeric", "46000");
                    mmsValues.put("numeric", "46000");
                    netValues.put("mcc", "460");
                    netValues.put("mnc", "00");
                    wapValues.put("mcc", "460");
                    wapValues.put("mnc", "00");
                    mmsValues.put("mcc", "460");
                    mmsValues.put("mnc", "00");
                } else
                {
                    netValues.put("numeric", "46002");
                    wapValues.put("numeric", "46002");
                    mmsValues.put("numeric", "46002");
                    netValues.put("mcc", "460");
                    netValues.put("mnc", "02");
                    wapValues.put("mcc", "460");
                    wapValues.put("mnc", "02");
                    mmsValues.put("mcc", "460");
                    mmsValues.put("mnc", "02");
                }
                // The three rows share mcc, mnc and numeric, and each is flagged current. The MMS
                // type comes from index 9 of its ten-element array.
                netValues.put("current", "1");
                netValues.put("name", cmccNetApn[0]);
                netValues.put("apn", cmccNetApn[1]);
                netValues.put("type", cmccNetApn[2]);
                wapValues.put("current", "1");
                wapValues.put("name", cmccWapApn[0]);
                wapValues.put("apn", cmccWapApn[1]);
                wapValues.put("proxy", cmccWapApn[2]);
                wapValues.put("port", cmccWapApn[3]);
                wapValues.put("type", cmccWapApn[4]);
                mmsValues.put("current", "1");
                mmsValues.put("name", cmccMmsApn[0]);
                mmsValues.put("apn", cmccMmsApn[1]);
                mmsValues.put("proxy", cmccMmsApn[2]);
                mmsValues.put("port", cmccMmsApn[3]);
                mmsValues.put("mmsc", cmccMmsApn[4]);
                mmsValues.put("mmsproxy", cmccMmsApn[5]);
                mmsValues.put("mmsport", cmccMmsApn[6]);
                mmsValues.put("type", cmccMmsApn[9]);
            } else
            if(imsi.startsWith("46001") || imsi.startsWith("46006"))
            {
                if(imsi.startsWith("46001"))
                {
                    netValues.put("numeric", "46001");
                    wapValues.put("numeric", "46001");
                    mmsValues.put("numeric", "46001");
                    netValues.put("mcc", "460");
                    netValues.put("mnc", "01");
                    wapValues.put("mcc", "460");
                    wapValues.put("mnc", "01");
                    mmsValues.put("mcc", "460");
                    mmsValues.put("mnc", "01");
                } else
                {
                    netValues.put("numeric", "46006");
                    wapValues.put("numeric", "46006");
                    mmsValues.put("numeric", "46006");
                    netValues.put("mcc", "460");
                    netValues.put("mnc", "06");
                    wapValues.put("mcc", "460");
                    wapValues.put("mnc", "06");
                    mmsValues.put("mcc", "460");
                    mmsValues.put("mnc", "06");
                }
                // The two branches differ only in which arrays they read. Both read the type from
                // index 8 for net and index 10 for WAP and MMS.
                if(ToCmcc)
                {
                    netValues.put("current", "1");
                    netValues.put("name", unicomNetApn[0]);
                    netValues.put("apn", unicomNetApn[1]);
                    netValues.put("proxy", unicomNetApn[2]);
                    netValues.put("port", unicomNetApn[3]);
                    netValues.put("server", unicomNetApn[4]);
                    netValues.put("mmsc", unicomNetApn[5]);
                    netValues.put("type", unicomNetApn[8]);
                    wapValues.put("current", "1");
                    wapValues.put("name", unicomWapApn[0]);
                    wapValues.put("apn", unicomWapApn[1]);
                    wapValues.put("proxy", unicomWapApn[2]);
                    wapValues.put("port", unicomWapApn[3]);
                    wapValues.put("server", unicomWapApn[4]);
                    wapValues.put("mmsc", unicomWapApn[5]);
                    wapValues.put("mmsproxy", unicomWapApn[6]);
                    wapValues.put("mmsport", unicomWapApn[7]);
                    wapValues.put("type", unicomWapApn[10]);
                    mmsValues.put("current", "1");
                    mmsValues.put("name", unicomMmsApn[0]);
                    mmsValues.put("apn", unicomMmsApn[1]);
                    mmsValues.put("proxy", unicomMmsApn[2]);
                    mmsValues.put("port", unicomMmsApn[3]);
                    mmsValues.put("server", unicomMmsApn[4]);
                    mmsValues.put("mmsc", unicomMmsApn[5]);
                    mmsValues.put("mmsproxy", unicomMmsApn[6]);
                    mmsValues.put("mmsport", unicomMmsApn[7]);
                    mmsValues.put("type", unicomMmsApn[10]);
                } else
                {
                    netValues.put("current", "1");
                    netValues.put("name", unicom3gNetApn[0]);
                    netValues.put("apn", unicom3gNetApn[1]);
                    netValues.put("proxy", unicom3gNetApn[2]);
                    netValues.put("port", unicom3gNetApn[3]);
                    netValues.put("server", unicom3gNetApn[4]);
                    netValues.put("mmsc", unicom3gNetApn[5]);
                    netValues.put("type", unicom3gNetApn[8]);
                    wapValues.put("current", "1");
                    wapValues.put("name", unicom3gWapApn[0]);
                    wapValues.put("apn", unicom3gWapApn[1]);
                    wapValues.put("proxy", unicom3gWapApn[2]);
                    wapValues.put("port", unicom3gWapApn[3]);
                    wapValues.put("server", unicom3gWapApn[4]);
                    wapValues.put("mmsc", unicom3gWapApn[5]);
                    wapValues.put("mmsproxy", unicom3gWapApn[6]);
                    wapValues.put("mmsport", unicom3gWapApn[7]);
                    wapValues.put("type", unicom3gWapApn[10]);
                    mmsValues.put("current", "1");
                    mmsValues.put("name", unicom3gMmsApn[0]);
                    mmsValues.put("apn", unicom3gMmsApn[1]);
                    mmsValues.put("proxy", unicom3gMmsApn[2]);
                    mmsValues.put("port", unicom3gMmsApn[3]);
                    mmsValues.put("server", unicom3gMmsApn[4]);
                    mmsValues.put("mmsc", unicom3gMmsApn[5]);
                    mmsValues.put("mmsproxy", unicom3gMmsApn[6]);
                    mmsValues.put("mmsport", unicom3gMmsApn[7]);
                    mmsValues.put("type", unicom3gMmsApn[10]);
                }
            } else
            if((imsi.startsWith("46003") || imsi.startsWith("46005")))
            {
                if(imsi.startsWith("46003"))
                {
                    netValues.put("numeric", "46003");
                    wapValues.put("numeric", "46003");
                    mmsValues.put("numeric", "46003");
                    netValues.put("mcc", "460");
                    netValues.put("mnc", "03");
                    wapValues.put("mcc", "460");
                    wapValues.put("mnc", "03");
                    mmsValues.put("mcc", "460");
                    mmsValues.put("mnc", "03");
                } else
                {
                    netValues.put("numeric", "46005");
                    wapValues.put("numeric", "46005");
                    mmsValues.put("numeric", "46005");
                    netValues.put("mcc", "460");
                    netValues.put("mnc", "05");
                    wapValues.put("mcc", "460");
                    wapValues.put("mnc", "05");
                    mmsValues.put("mcc", "460");
                    mmsValues.put("mnc", "05");
                }
                netValues.put("current", "1");
                netValues.put("name", telecomNetApn[0]);
                netValues.put("apn", telecomNetApn[1]);
                netValues.put("type", telecomNetApn[4]);
                // Only this operator group also writes user and password columns on all three
                // rows.
                netValues.put("user", "ctnet@mycdma.cn");
                netValues.put("password", "vnet.mobi");
                wapValues.put("current", "1");
                wapValues.put("name", telecomWapApn[0]);
                wapValues.put("apn", telecomWapApn[1]);
                wapValues.put("proxy", telecomWapApn[2]);
                wapValues.put("port", telecomWapApn[3]);
                wapValues.put("type", telecomWapApn[4]);
                wapValues.put("user", "ctwap@mycdma.cn");
                wapValues.put("password", "vnet.mobi");
                mmsValues.put("current", "1");
                mmsValues.put("name", telecomMmsApn[0]);
                mmsValues.put("apn", telecomMmsApn[1]);
                // telecomMmsApn puts the mmsc at index 2 and reuses indexes 3 and 4 for both the
                // proxy and MMS proxy pairs.
                mmsValues.put("mmsc", telecomMmsApn[2]);
                mmsValues.put("proxy", telecomMmsApn[3]);
                mmsValues.put("mmsproxy", telecomMmsApn[3]);
                mmsValues.put("port", telecomMmsApn[4]);
                mmsValues.put("mmsport", telecomMmsApn[4]);
                mmsValues.put("type", telecomMmsApn[5]);
                mmsValues.put("user", "ctwap@mycdma.cn");
                mmsValues.put("password", "vnet.mobi");
            } else
            {
                return;
            }
        } else
        {
            // Without an IMSI, the values are the same as the 46000 case above.
            netValues.put("numeric", "46000");
            wapValues.put("numeric", "46000");
            mmsValues.put("numeric", "46000");
            netValues.put("mcc", "460");
            netValues.put("mnc", "00");
            wapValues.put("mcc", "460");
            wapValues.put("mnc", "00");
            mmsValues.put("mcc", "460");
            mmsValues.put("mnc", "00");
            netValues.put("current", "1");
            netValues.put("name", cmccNetApn[0]);
            netValues.put("apn", cmccNetApn[1]);
            netValues.put("type", cmccNetApn[2]);
            wapValues.put("current", "1");
            wapValues.put("name", cmccWapApn[0]);
            wapValues.put("apn", cmccWapApn[1]);
            wapValues.put("proxy", cmccWapApn[2]);
            wapValues.put("port", cmccWapApn[3]);
            wapValues.put("type", cmccWapApn[4]);
            mmsValues.put("current", "1");
            mmsValues.put("name", cmccMmsApn[0]);
            mmsValues.put("apn", cmccMmsApn[1]);
            mmsValues.put("proxy", cmccMmsApn[2]);
            mmsValues.put("port", cmccMmsApn[3]);
            mmsValues.put("mmsc", cmccMmsApn[4]);
            mmsValues.put("mmsproxy", cmccMmsApn[5]);
            mmsValues.put("mmsport", cmccMmsApn[6]);
            mmsValues.put("type", cmccMmsApn[9]);
        }
        // Deletion runs only after a matching branch has filled all three value sets. It removes
        // the rows recorded as current, then the cache is set to null.
        deleteApns(context);
        ContentResolver resolver = context.getContentResolver();
        // Each inserted row carries current=1, so after these calls a later queryCurrentApns
        // returns these rows.
        resolver.insert(CARRIERS_URI, netValues);
        resolver.insert(CARRIERS_URI, wapValues);
        resolver.insert(CARRIERS_URI, mmsValues);
    }
    
    /**
     * If the cache is non-empty it is used without re-querying, so only the rows it recorded are
     * deleted. Setting it to null at the end forces the next reader to query again.
     */
    public static void deleteApns(Context context)
    {
        if(cachedApns == null || cachedApns.size() == 0)
            cachedApns = queryCurrentApns(context);
        for(Iterator iterator = cachedApns.iterator(); iterator.hasNext();)
        {
        	ApnInfo apnInfo = (ApnInfo)iterator.next();
            // The id is passed as a selection argument, so each call deletes at most the row with
            // that _id.
            context.getContentResolver().delete(CARRIERS_URI, "_id=?", new String[] {
                apnInfo.id
            });
        }

        cachedApns = null;
    }

}
