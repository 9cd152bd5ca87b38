/*
 * Keeps a seven-day trial countdown in SharedPreferences. Checks keys of lowercase letters with a
 * letter-chain rule. Private helpers decode a resource bitmap, downsampled toward a requested
 * size.
 */
package com.ixvatra.security.trial;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class TrialHelper {
	
	/**
	 * Uses the larger of the two truncated ratios: 1280x960 toward 320x382 gives max(4, 2) = 4. A
	 * result of zero becomes 1. A zero request size would divide by zero, which
	 * decodeSampledBitmap prevents by substituting defaults.
	 */
	static private int calcInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		
		final int imgWidth = options.outWidth;
		final int imgHeight = options.outHeight;
		int res;
		
		int res1 = imgWidth / reqWidth;
		int res2 = imgHeight / reqHeight;
		
		res = res1>res2?res1:res2;
		
		if (res<=0)
			res = 1;

		return res;
	}
	
	static private Bitmap decodeSampledBitmap(Resources res, int resId,
			int reqWidth, int reqHeight) {
		if (reqWidth == 0) {
			reqWidth = 320;
		}
		if (reqHeight == 0) {
			reqHeight = 382;
		}

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// This first pass fills only outWidth and outHeight without allocating pixels, and
		// calcInSampleSize needs those values.
		options.inJustDecodeBounds = true;
		
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = calcInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		Bitmap myBt = BitmapFactory.decodeResource(res, resId, options);
		
		return myBt;
	}
    
    public static int getTrialDaysLeft(SharedPreferences sp, Context ctx) {
    	String key = null;
    	
    	// Stops at the first of the five candidate names already present in the preferences.
    	for (int i = 40; i < 45; ++i) {
    		key = new StringBuilder("exp.").append(i).append(".2.5rel(").append(i).append(")").toString();
    		if ( sp.contains(key) ) break;
    	}
    	
    	if ( key == null ) {
    		key = new StringBuilder("exp.").append(ctx.getApplicationInfo().packageName).toString();
    	}
    	
        final long firstRunTime = sp.getLong(key, 0);
        
        // A zero means no first-run time is stored. The current time in seconds is saved and the
        // full 7 days are reported.
        if (firstRunTime == 0) {
        	
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, System.currentTimeMillis() / 1000);
            editor.commit();
            
            return 7;
            
        } else {
        	
        	final long nowTime = System.currentTimeMillis() / 1000;
        	final long usedTime = nowTime - firstRunTime;
        	
	        // At 604800 seconds or more the trial is over. Otherwise whole elapsed days are
	        // subtracted: 90000 s used (1 day and 1 hour) gives 7 - 1 = 6, and the first day still
	        // reports 7.
	        if (usedTime >= 7 * 24 * 60 * 60) {
	            return 0;
	        } else {
	        	return 7-(int)(usedTime / (24l * 60 * 60)); 
	        }
        }
    }
    
    public static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz";
    
    /**
     * Advances ofs + 1 places with wraparound. An offset of 25 is treated as 0, so it moves one
     * place, the same as offset 0. For example, 'a' with ofs 2 gives 'd'.
     */
    private static char getNextChar(char c, int ofs) {
    	final int idx = ALPHABET.indexOf(c);
    	
    	if ( ofs == 25 ) ofs = 0;
    	
    	return ALPHABET.charAt( ( idx + ofs + 1 ) % 26 );
    }
    
    /**
     * Requires at least 10 characters, all lowercase ASCII letters, so uppercase letters or digits
     * fail.
     */
    private static boolean isValidString(String str) {    	
    	boolean valid = true;
    	
    	if ( str.length() < 10 ) {
    		valid = false;
    	} else {
	    	for (int i = 0; i < str.length(); ++i) {
	    		if ( ALPHABET.indexOf(str.charAt(i)) < 0 ) {
	    			valid = false;
	    			break;
	    		}
	    	}
    	}
    	
    	return valid;
    }
    
    /**
     * Calls getNextChar once with characters 0 and 1, then once for each of characters 2 to 5,
     * each time using that letter's alphabet index as the offset. The 10-character minimum keeps
     * the four compared tail positions clear of positions 0 to 5.
     */
    public static boolean isValidKey(String key) {
    	boolean valid = false;
    	
       	if ( isValidString(key) ) {
            char next = getNextChar(key.charAt(0), ALPHABET.indexOf(key.charAt(1)));
            
            // the chained chars must match the last four chars of the key
            for ( int i = 2; i < 6; ++i ) {
            	next = getNextChar(next, ALPHABET.indexOf(key.charAt(i)));
            	
            	// For i = 2 this is position length - 4, so a 10-character key is compared at
            	// positions 6 to 9.
            	if ( next != key.charAt(key.length() - 6 + i) ) {
            		return false;
            	}
            }
            
            valid = true;
        }
        
        return valid;
    }

}
