/*
 * Requests location updates from whichever of the GPS and network providers are enabled, and on
 * the first fix stops all updates and texts its latitude and longitude to the stored number
 * through PreventTheftPrefs.sendSms. The object registers itself as the listener, so start must
 * run before any callback, and the LocationManager it sets there is what onLocationChanged uses to
 * unregister. If neither provider is enabled, nothing is requested and no SMS is sent.
 */
package com.ixvatra.security.protection;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;

/**
 * Gets a position fix from GPS or the network and sends it by SMS to the given number.
 */
public final class LocationInfoManager implements LocationListener {
	private final Context context;
	private final String number;
	private LocationManager locationManager;

	public LocationInfoManager(Context context, String number) {
		// The object stays registered with the LocationManager after start returns, so it holds
		// the application context rather than the caller's.
		this.context = context.getApplicationContext();
		this.number = number;
	}

	/** Asks every enabled provider for a fix; the first one is sent. */
	public void start() {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
		for (String provider : providers) {
			if (locationManager.isProviderEnabled(provider)) {
				// Zero minimum time and distance asks for a fix as soon as possible. The main
				// looper delivers the callbacks, so start also works on a thread without a looper.
				// When both providers are enabled, both register.
				locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
			}
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Unregistering here removes this listener from every provider at once, so only the first
		// fix to arrive is sent.
		locationManager.removeUpdates(this);
		PreventTheftPrefs.sendSms(context, number, context.getString(R.string.protection_locate_sms,
				String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
