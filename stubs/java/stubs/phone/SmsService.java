package stubs.phone;

import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stands in for the phone's SMS system service ("isms"), which Robolectric does not have:
 * SmsManager.divideMessage asks it for the preferred SMS subscription (answered: 1) and fails
 * without it. Sending stays with Robolectric's SmsManager, which records the sent messages.
 */
public final class SmsService {
	private SmsService() {
	}

	/** Registers the service for the running test. */
	public static void register() {
		ISms service = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class[] { ISms.class },
				(proxy, method, args) -> {
					// Int calls always answer 1, boolean calls false and all others null, whatever
					// their arguments.
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return 1;
					}
					return type == boolean.class ? Boolean.FALSE : null;
				});
		ShadowServiceManager.addBinderService("isms", ISms.class, service);
		ShadowServiceManager.setServiceAvailability("isms", true);
		TelephonyManager.disableServiceHandleCaching();
	}
}
