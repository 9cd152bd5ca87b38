package com.ixvatra.security.commumgr;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * The switches of the download, install and open watch. They are stored where AppSettings reads
 * them; each change makes the watchers follow them (FileWatcherHandler).
 */
public class FileWatcherSetting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	final FileWatcherHandler handler = new FileWatcherHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the resource is added so the switches are stored in "app_settings", where
		// AppSettings reads them.
		getPreferenceManager().setSharedPreferencesName("app_settings");
		addPreferencesFromResource(R.xml.file_watcher_setting);
		// Unregistered in onDestroy.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Every key change sends one empty message; the handler makes the watchers follow.
		handler.sendEmptyMessage(0);
	}
}
