package com.ixvatra.security.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 
 * 类说明：通知信息助手 <br>
 */
public final class NotificationHelper {
	/**
	 * 
	 * 描述：取消该系统通知
	 * 
	 * @param context
	 * @param id
	 */
	public static void cancelNotification(final Context context, final int id) {
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(id);
	}

	/**
	 * 
	 * 描述：取消所有通知
	 * 
	 * @param context
	 */
	private static void cancelAllNotifications(final Context context) {
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}

	/**
	 * 
	 * 描述：直接点击消息的intent
	 * 
	 * @param context
	 * @param showNotificationTipRes
	 *            通知
	 * @param title
	 *            标题
	 * @param content
	 *            特别内容
	 * @param destClass
	 *            管理的类
	 * @param notificationId
	 *            通知id
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final int showNotificationTipRes, final int title,
			final String content, final Class<?> destClass,
			final int notificationId, final boolean isInAll) {
		showNotification(context, context.getString(showNotificationTipRes),
				context.getString(title), content, destClass, notificationId,
				isInAll);
	}

	/**
	 * 
	 * 描述：直接点击信息intent方式
	 * 
	 * @param context
	 * @param showNotificationTipRes
	 *            通知id
	 * @param title
	 *            标题
	 * @param content
	 *            特别的内容
	 * @param intent
	 *            intent
	 * @param notificationId
	 *            通知id
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final int showNotificationTipRes, final int title,
			final String content, final Intent intent,
			final int notificationId, final boolean isInAll) {
		showNotification(context, context.getString(showNotificationTipRes),
				context.getString(title), content, intent, notificationId,
				isInAll);
	}

	/**
	 * 
	 * 描述：点击消息下pendingintent方式
	 * 
	 * @param context
	 * @param showNotificationTipRes
	 *            通知
	 * @param title
	 *            标题
	 * @param content
	 *            特别内容
	 * @param intent
	 *            pendingintent
	 * @param notificationId
	 *            通知id
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final int showNotificationTipRes, final int title,
			final String content, final PendingIntent intent,
			final int notificationId, final boolean isInAll) {
		showNotification(context, context.getString(showNotificationTipRes),
				context.getString(title), content, intent, notificationId,
				isInAll);
	}

	/**
	 * 
	 * 描述：点击消息下pendingintent方式
	 * 
	 * @param context
	 * @param showNotificationTipRes
	 * @param title
	 * @param content
	 * @param intent
	 */
	public static void showNotification(final Context context,
			final int showNotificationTipRes, final int title,
			final String content, final PendingIntent intent) {
		final String tickerText = context.getString(showNotificationTipRes);
		// The title string is looked up but not used; the shown title is the fixed text below.
		context.getString(title);
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final Notification notification = new Notification(
				R.drawable.icon_update_notify, tickerText,
				System.currentTimeMillis());
		// Tapping the notification removes it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, "Example Phone Guard",
				content, intent);
		// Always posts under id 262, so each call replaces the previous notification shown by this
		// method; cancelNotification with 262 removes it.
		nm.notify(262, notification);
	}

	/**
	 * 
	 * 描述：直接intent跳转方式的调用
	 * 
	 * @param context
	 * @param showNotificationTipRes
	 * @param title
	 * @param contentRes
	 * @param destClass
	 * @param notificationId
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final int showNotificationTipRes, final int title,
			final int contentRes, final Class<?> destClass,
			final int notificationId, final boolean isInAll) {
		showNotification(context, context.getString(showNotificationTipRes),
				context.getString(title), context.getString(contentRes),
				destClass, notificationId, isInAll);
	}

	/**
	 * 
	 * 描述：直接intent跳转方式的调用
	 * 
	 * @param context
	 * @param showNotificationTipRes
	 * @param title
	 * @param contentRes
	 * @param intent
	 * @param notificationId
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final int showNotificationTipRes, final int title,
			final int contentRes, final Intent intent,
			final int notificationId, final boolean isInAll) {
		showNotification(context, context.getString(showNotificationTipRes),
				context.getString(title), context.getString(contentRes),
				intent, notificationId, isInAll);
	}

	/**
	 * 
	 * 描述：直接pendingintent或者特殊跳转的调用
	 * 
	 * @param context
	 * @param showNotificationTipRes
	 * @param title
	 * @param contentRes
	 * @param intent
	 * @param notificationId
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final int showNotificationTipRes, final int title,
			final int contentRes, final PendingIntent intent,
			final int notificationId, final boolean isInAll) {
		showNotification(context, context.getString(showNotificationTipRes),
				context.getString(title), context.getString(contentRes),
				intent, notificationId, isInAll);
	}

	/**
	 * 
	 * 描述：发送通知
	 * 
	 * @param context
	 *            上下文
	 * @param tickerText
	 *            通知标题
	 * @param contentTitle
	 *            通知内容标题
	 * @param contentText
	 *            通知内容
	 * @param destClass
	 *            跳转的类
	 * @param notificationId
	 *            更新Id
	 * @param isInAll
	 *            是否附加标志位4
	 */
	public static void showNotification(final Context context,
			final String tickerText, final String contentTitle,
			final String contentText, final Class<?> destClass,
			final int notificationId, final boolean isInAll) {
		showNotification(context, tickerText, contentTitle, contentText,
				new Intent(context, destClass), notificationId, isInAll);
	}

	/**
	 * 
	 * 描述：直接intent方式跳转
	 * 
	 * @param context
	 * @param tickerText
	 * @param contentTitle
	 * @param contentText
	 * @param contentIntent
	 * @param notificationId
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final String tickerText, final String contentTitle,
			final String contentText, final Intent contentIntent,
			final int notificationId, final boolean isInAll) {
		final PendingIntent intent = PendingIntent
				.getActivity(context, 0, contentIntent, 0);
		showNotification(context, tickerText, contentTitle, contentText, intent,
				notificationId, isInAll);
	}

	/**
	 * 
	 * 描述：intent点击的系统通知
	 * 
	 * @param context
	 * @param tickerText
	 * @param contentTitle
	 * @param contentText
	 * @param contentIntent
	 * @param notificationId
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final String tickerText, final String contentTitle,
			final String contentText, final PendingIntent contentIntent,
			final int notificationId, final boolean isInAll) {
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final Notification notification = new Notification(
				R.drawable.icon_notify, tickerText, System.currentTimeMillis());

		if (isInAll) {
			// 4 is FLAG_NO_CLEAR, so the notification stays when the user clears all
			// notifications.
			notification.flags |= 4;
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		final RemoteViews contentView = new RemoteViews(
				context.getPackageName(), R.layout.kn_notify_status_layout);
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;

		contentView.setTextViewText(R.id.notifi_top, contentTitle);
		// The content is parsed as HTML, so characters such as < and & in plain text must be
		// escaped by the caller.
		contentView.setTextViewText(R.id.notifi_content,
				Html.fromHtml(contentText));
		contentView.setTextViewText(R.id.notifi_time, TimeUtil.getTimeText());
		contentView.setImageViewResource(R.id.notifi_icon_pic,
				R.drawable.icon_notify);

		// Posting with an id already in use replaces that notification rather than adding another.
		nm.notify(notificationId, notification);
	}

	/**
	 * 
	 * 描述：显示信息
	 * 
	 * @param context
	 * @param tickerText
	 * @param contentTitle
	 * @param contentIntent
	 * @param notificationId
	 * @param iconId
	 * @param isInAll
	 */
	private static void showNotification(final Context context,
			final String tickerText, final String contentTitle,
			final PendingIntent contentIntent, final int notificationId,
			final int iconId, final boolean isInAll) {
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final Notification notification = new Notification(iconId, tickerText,
				System.currentTimeMillis());

		if (isInAll) {
			notification.flags |= 4;
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, "Example Phone Guard",
				contentTitle, contentIntent);

		nm.notify(notificationId, notification);
	}
}
