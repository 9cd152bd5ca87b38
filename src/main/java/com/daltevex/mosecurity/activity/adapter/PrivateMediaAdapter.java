/*
 * Shows precomputed thumbnails in private_media_grid_item cells, one per file. The files array
 * sets the count while the thumbnails array supplies getItem and each cell's image, so thumbnails
 * needs at least as many entries as files.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ikingsoftjp.mguardprooem1.R;

import java.io.File;

public final class PrivateMediaAdapter extends BaseAdapter {
	private File[] files;
	private Bitmap[] thumbnails;
	private Context context;

	public PrivateMediaAdapter(Context context, File[] files, Bitmap[] thumbnails) {
		this.context = context;
		this.files = files;
		this.thumbnails = thumbnails;
	}

	@Override
	public final int getCount() {
		return files.length;
	}

	@Override
	public final Object getItem(int position) {
		return thumbnails[position];
	}

	private File getFile(int position) {
		return files[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;

		ImageView snapshotImg;

		if (convertView == null) {
			// A new inflater is obtained for each inflation rather than kept in a field.
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.private_media_grid_item, null);

			snapshotImg = (ImageView) view.findViewById(R.id.private_media_snapshot_pic);
			// The ImageView itself is the tag, with no holder class, so a recycled cell must come
			// from this adapter.
			view.setTag(snapshotImg);
		} else {
			snapshotImg = (ImageView) convertView.getTag();
			view = convertView;
		}

		snapshotImg.setImageBitmap(thumbnails[position]);

		return view;
	}
}
