/*
 * Adapts a list of LookupResult entries for the app ListView. Code -2 and -1 entries are drawn as
 * category headers showing the manager's user and system counts; other entries become app rows
 * with icon, name, size, storage label and an uninstall button. SoftwareMessageHandler builds one
 * instance over manager.allItems and one over manager.userItems, and both read the shared counts
 * on SoftwareManager2. removeItem lowers one of those counts whenever it removes an entry.
 */
package com.ixvatra.security.software;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.model.ContactInfo;
import com.daltevex.mosecurity.model.LookupResult;

import java.util.ArrayList;

final class SoftwareListAdapter extends BaseAdapter {
    ArrayList items;
    final SoftwareManager2 manager;

    @Override
    public final Object getItem(final int n) {
        return this.getAppInfo(n);
    }

    public SoftwareListAdapter(final SoftwareManager2 manager, final ArrayList items) {
        this.manager = manager;
        this.items = items;
    }

    /**
     * Chooses which count to lower by index alone: with userAppCount 3, index 2 lowers
     * userAppCount and index 3 lowers systemAppCount. Only this adapter's list loses the entry,
     * and notifyDataSetChanged redraws it.
     */
    public final void removeItem(final int index) {
        if (index + 1 > manager.userAppCount) {
            manager.systemAppCount--;
        } else {
            manager.userAppCount--;
        }
        items.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public final LookupResult getAppInfo(final int n) {
        return (LookupResult) items.get(n);
    }

    @Override
    public final long getItemId(final int x) {
        return x;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        final int code = getAppInfo(position).getCode();
        // Header rows are inflated fresh on every call and carry no tag, so a recycled header view
        // has no holder. The count is read at draw time, so it reflects later removals.
        if (code == -2) {
            view = manager.getLayoutInflater().inflate(R.layout.file_manager_list_item_category, null, false);
            ((TextView) view.findViewById(R.id.software_category)).setText(String.format(manager.getString(R.string.fm_list_sw_type_third_party), new Object[]{manager.userAppCount}));
            return view;
        }
        if (code == -1) {
            view = manager.getLayoutInflater().inflate(R.layout.file_manager_list_item_category, null, false);
            ((TextView) view.findViewById(R.id.software_category)).setText(String.format(manager.getString(R.string.fm_list_sw_type_sys), new Object[]{manager.systemAppCount}));
            return view;
        }
        AppViewHolder holder;
        if (view == null) {
            view = manager.getLayoutInflater().inflate(R.layout.file_manager_list_item2, null, false);
            holder = new AppViewHolder(this);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.size = (TextView) view.findViewById(R.id.software_size);
            holder.storage = (TextView) view.findViewById(R.id.software_storage);
            holder.uninstallButton = (Button) view.findViewById(R.id.software_btn_uninstall);
            view.setTag(holder);
        } else {
            holder = (AppViewHolder) view.getTag();
            // A null tag means the recycled view was a header row with the category layout, so a
            // new app row is inflated instead.
            if (holder == null) {
                view = manager.getLayoutInflater().inflate(R.layout.file_manager_list_item2, null, false);
                holder = new AppViewHolder(this);
                view.setTag(holder);
            } else {
                view = view;
            }
            // Views are looked up again even for a reused holder, so its fields always point into
            // the view being returned.
            holder.uninstallButton = (Button) view.findViewById(R.id.software_btn_uninstall);
            holder.storage = (TextView) view.findViewById(R.id.software_storage);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.size = (TextView) view.findViewById(R.id.software_size);
        }
        // A new listener on every bind keeps the button's position matched to the row it now
        // shows.
        holder.uninstallButton.setOnClickListener(new UninstallClickListener(this, position));
        final ContactInfo contact = this.getAppInfo(position).getContact();
        holder.icon.setImageDrawable(contact.getIcon());
        holder.title.setText(contact.getName());
        // The size in bytes sits in the contact's timestamp, filled in by handler message 11.
        // Sizes above 1,048,576 bytes show in MB and the rest in KB: 3,145,728 becomes 3 MB and
        // 512,000 becomes 500 KB.
        final long packageSize = contact.getTimestamp();
        double sizeValue;
        String unit;
        if (packageSize > 1048576L) {
            sizeValue = (double) packageSize / 1048576.0;
            unit = "MB";
        } else {
            sizeValue = (double) packageSize / 1024.0;
            unit = "KB";
        }
        holder.size.setText(String.format(manager.getString(R.string.fm_list_sw_size), new Object[]{sizeValue, unit}));
        // Code 2 marks user apps, whose storage label comes from the location recorded by the
        // scan. Code 1 marks system apps, whose storage text is cleared.
        if (code == 2) {
            TextView textView = null;
            int text = 0;
            pickStorage:
            {
                if (contact.getCount() == SoftwareManager2.LOCATION_INTERNAL) {
                    textView = holder.storage;
                    text = R.string.fm_list_storage_phone;
                    break pickStorage;
                }
                textView = holder.storage;
                text = R.string.fm_list_storage_sdcard;
            }
            textView.setText(text);
            return view;
        }
        if (code == 1) {
            holder.storage.setText(R.string.security_null_string);
            return view;
        }
        return view;
    }
}
