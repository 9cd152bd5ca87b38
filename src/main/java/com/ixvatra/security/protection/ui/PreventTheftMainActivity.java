/*
 * Shows the anti-theft state and a list of five rows. Each row is a map holding an icon resource,
 * a title string and an ActivityLauncher2 for its target screen, bound to the list through
 * SimpleAdapter. Clicks go to ListItemClickListener and the guide button to GuideButtonListener,
 * both built with this activity, whose items and isSetUp fields are package-visible. refreshState
 * runs on every resume, so changes made on other screens show up when the user returns.
 */
package com.ixvatra.security.protection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Anti-theft home: the protection state, the guide/turn-on button and the rows that open the
 * introduction, commands, experience, settings and help screens.
 */
public class PreventTheftMainActivity extends BaseTitleActivity {

	/**
	 * These are row map keys. Only the image and title keys are bound to views; the class key
	 * holds the launcher object and is not displayed.
	 */
	private static final String imageKey = "VMAP_ITEM_IMAGE";
	private static final String titleKey = "VMAP_ITEM_TITLE";
	private static final String classKey = "VMAP_ITEM_CLASS";

	/** Set up: a security password and an emergency contact are stored. */
	boolean isSetUp;
	/**
	 * The rows are added in the order of the addItem calls in onCreate, so list positions follow
	 * that order, from the introduction at 0 to help at 4.
	 */
	List items;
	private TextView stateText;
	private Button guideButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.kn_protection_main,
				R.string.protection_title_main);
		stateText = (TextView) findViewById(R.id.protection_state);
		guideButton = (Button) findViewById(R.id.protection_btn_guide);
		guideButton.setOnClickListener(new GuideButtonListener(this));

		items = new ArrayList();
		addItem(R.drawable.kn_protection_dingwei, R.string.protection_title_introduce, PreventTheftIntroduceActivity.class);
		addItem(R.drawable.kn_protection_command, R.string.protection_title_command, PreventTheftCommandActivity.class);
		addItem(R.drawable.kn_protection_suoding, R.string.protection_title_experience, PreventTheftExperienceActivity.class);
		addItem(R.drawable.kn_protection_setting, R.string.protection_title_setting, PreventTheftSettingActivity.class);
		addItem(R.drawable.kn_protection_help, R.string.protection_menu_help, PreventTheftHelpActivity.class);
		ListView list = (ListView) findViewById(R.id.protection_main_list);
		// The from and to arrays pair by index: the image key fills R.id.icon and the title key
		// fills R.id.title.
		list.setAdapter(new SimpleAdapter(this, items, R.layout.kn_protection_main_item,
				new String[] { imageKey, titleKey }, new int[] { R.id.icon, R.id.title }));
		list.setOnItemClickListener(new ListItemClickListener(this));
	}

	private void addItem(int image, int title, Class target) {
		HashMap row = new HashMap();
		// The drawable id is stored as an Integer, which SimpleAdapter sets on an ImageView as an
		// image resource.
		row.put(imageKey, image);
		row.put(titleKey, getString(title));
		row.put(classKey, new ActivityLauncher2(this, target));
		items.add(row);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reading the state on every resume picks up a password, contact or switch changed on
		// another screen.
		refreshState();
	}

	/** Re-reads the stored state and updates the state text and the button. */
	void refreshState() {
		String contact = PreventTheftPrefs.getEmergencyContact(this);
		// A null password or a null or empty contact means not set up. An empty password string
		// still counts as set, since only null is checked.
		isSetUp = PreventTheftPrefs.getSecurityPassword(this) != null
				&& contact != null && contact.length() > 0;
		boolean open = PreventTheftPrefs.isProtectOpen(this);
		stateText.setText(open ? R.string.protection_state_on : R.string.protection_state_off);
		guideButton.setText(isSetUp ? R.string.protection_btn_open : R.string.protection_btn_guide);
		// The button is hidden only when the protection is both set up and on. Set up but off
		// shows the open text; not set up shows the guide text.
		guideButton.setVisibility(isSetUp && open ? View.GONE : View.VISIBLE);
	}
}
