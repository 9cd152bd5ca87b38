/*
 * Builds a fixed list of five anti-theft experience entries and shows them in a ListView. onCreate
 * fills items with one HashMap per entry, holding an icon resource id, localized title and
 * description strings, and an ActivityLauncher for the info screen. A SimpleAdapter then maps
 * three of those keys onto each row's views, and taps go to an ExperienceItemClickListener built
 * with this activity. populateItems repeats the same five-row construction against the shared
 * items list.
 */
package com.ixvatra.security.protection.ui;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreventTheftExperienceActivity extends BaseTitleActivity {

    /**
     * These are the keys each row map stores its values under; the adapter looks up the first
     * three by name, so a row missing one of them leaves that view empty.
     */
    private static final String imageKey = "VMAP_ITEM_IMAGE";
    private static final String titleKey = "VMAP_ITEM_TITLE";
    private static final String descKey = "VMAP_ITEM_DESC";
    /**
     * This key is not in the adapter's from array, so the launcher stored under it is never
     * displayed and only travels along in the row map.
     */
    private static final String classKey = "VMAP_ITEM_CLASS";
    
    /**
     * Raw list of HashMap rows; the SimpleAdapter keeps this same list, so its order is the
     * on-screen row order.
     */
    private List items;
    private ListView list;
    private SimpleAdapter adapter;
    /**
     * This listener is built at construction with this activity, so it is ready before onCreate
     * attaches it to the list.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new ExperienceItemClickListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setTitledContentView(savedInstanceState, R.layout.kn_protection_experience,
                R.string.protection_title_experience);

        list = (ListView) findViewById(R.id.protection_experience_list);
        list.setOnItemClickListener(itemClickListener);

        // items is created only here, so onCreate must run before anything else adds to it,
        // populateItems included.
        items = new ArrayList();
        {
            // Each braced block scopes its own row variable. Every row gets a distinct icon and
            // strings, but its ActivityLauncher always targets PreventTheftExperienceInfoActivity.
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_dingwei);
            row.put(titleKey, getString(R.string.protection_experience_dingwei_title));
            row.put(descKey, getString(R.string.protection_experience_dingwei_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_xiaohui);
            row.put(titleKey, getString(R.string.protection_experience_xiaohui_title));
            row.put(descKey, getString(R.string.protection_experience_xiaohui_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_suoding);
            row.put(titleKey, getString(R.string.protection_experience_suoding_title));
            row.put(descKey, getString(R.string.protection_experience_suoding_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_baojing);
            row.put(titleKey, getString(R.string.protection_experience_baojing_title));
            row.put(descKey, getString(R.string.protection_experience_baojing_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_huanka);
            row.put(titleKey, getString(R.string.protection_experience_huanka_title));
            row.put(descKey, getString(R.string.protection_experience_huanka_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        // The from and to arrays pair by index: imageKey fills R.id.icon, titleKey fills
        // R.id.title and descKey fills R.id.desc. The image value is an Integer resource id, which
        // SimpleAdapter sets on an ImageView as an image resource.
        adapter = new SimpleAdapter(this, items, R.layout.kn_protection_experience_item,
                new String[] {
                        imageKey, titleKey, descKey
                }, new int[] {
                        R.id.icon, R.id.title, R.id.desc
                });

        list.setAdapter(adapter);
    }
    
    /**
     * Appends the same five rows to items without clearing it, so each call adds five more
     * entries. items must already exist, or the first add throws NullPointerException, and the
     * adapter is not notified of the change here.
     */
    private void populateItems() {
        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_dingwei);
            row.put(titleKey, getString(R.string.protection_experience_dingwei_title));
            row.put(descKey, getString(R.string.protection_experience_dingwei_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_xiaohui);
            row.put(titleKey, getString(R.string.protection_experience_xiaohui_title));
            row.put(descKey, getString(R.string.protection_experience_xiaohui_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_suoding);
            row.put(titleKey, getString(R.string.protection_experience_suoding_title));
            row.put(descKey, getString(R.string.protection_experience_suoding_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_baojing);
            row.put(titleKey, getString(R.string.protection_experience_baojing_title));
            row.put(descKey, getString(R.string.protection_experience_baojing_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }

        {
            HashMap row = new HashMap();
            row.put(imageKey, R.drawable.kn_protection_huanka);
            row.put(titleKey, getString(R.string.protection_experience_huanka_title));
            row.put(descKey, getString(R.string.protection_experience_huanka_desc));
            row.put(classKey, new ActivityLauncher(this,
                    PreventTheftExperienceInfoActivity.class));
            items.add(row);
        }
    }
}
