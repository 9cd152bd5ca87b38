package com.ixvatra.security.process;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.ixvatra.security.service.ProcessService;

/**
 * Home-screen widget with the process count and free memory; ProcessService draws it.
 */
public class ProcessWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Intent intent = new Intent(context, ProcessService.class);
		// The widget ids are not passed on; the service gets only the type "update".
		intent.putExtra("process_service_type", "update");
		context.startService(intent);
	}
}
