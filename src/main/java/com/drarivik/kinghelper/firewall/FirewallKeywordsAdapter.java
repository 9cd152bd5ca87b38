/*
 * List adapter for the keyword screen that draws one row per keyword with a delete button, and
 * also acts as that button's click listener. Each button carries a KeywordTag holding its row
 * position. A click removes that index from the activity's keywords list and refreshes through the
 * activity's adapter.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.List;

final class FirewallKeywordsAdapter extends BaseAdapter implements View.OnClickListener
{
	private Context context = null;
	private List items = null; // 列表中显示的关键字
	private LayoutInflater inflater;
	final FirewallSettingsKeysActivity activity;
	
	public FirewallKeywordsAdapter(final FirewallSettingsKeysActivity activity, final Context context,
			final List items)
	{
		
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
		if (this.items == null)
		{
			this.items = new ArrayList();
		}
	}
	
	@Override
	public int getCount()
	{
		
		return this.items.size();
	}
	
	@Override
	public Object getItem(final int position)
	{
		
		return this.items.get(position);
	}
	
	@Override
	public long getItemId(final int position)
	{
		
		// Ids are positions, so they shift when an earlier keyword is deleted.
		return position;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		final String keyword = (String)this.items.get(position);
		// Each call inflates a new row, without reusing convertView.
		final View view = this.inflater.inflate(R.layout.list_item_keywords, null);
		final TextView keywordView = (TextView)view.findViewById(R.id.keyword_item);
		final View deleteButton = view.findViewById(R.id.delete_item);
		keywordView.setText(keyword);
		deleteButton.setOnClickListener(this);
		// The tag is rebuilt on every bind, so its position matches the row currently shown.
		final KeywordTag tag = new KeywordTag(this);
		tag.position = position;
		deleteButton.setTag(tag);
		return view;
	}
	
	@Override
	public void onClick(final View v)
	{
		
		final KeywordTag tag = (KeywordTag)v.getTag();
		// position is an int, so List.remove(int) removes by index, not by value.
		this.activity.keywords.remove(tag.position);
		this.activity.adapter.notifyDataSetChanged();
	}
}
