package com.ixvatra.security.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The main screen's pages for the ViewFlow. Each item is the page view itself.
 */
final class MainPageAdapter extends BaseAdapter {

    private final View[] pages;

    MainPageAdapter(View[] pages) {
        this.pages = pages;
    }

    public final int getCount() {
        return pages.length;
    }

    public final Object getItem(int position) {
        return pages[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Always returns the stored page and ignores convertView, so each position maps to one fixed
     * view.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        return pages[position];
    }
}
