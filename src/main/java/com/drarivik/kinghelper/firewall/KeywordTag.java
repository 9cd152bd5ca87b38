/*
 * Tag on a keyword row's delete button holding that row's list position.
 */
package com.drarivik.kinghelper.firewall;

/**
 * 删除按钮对应的列表位置
 *
 */
final class KeywordTag
{
	
	int position;
	final FirewallKeywordsAdapter adapter;
	
	KeywordTag(final FirewallKeywordsAdapter firewallKeywordsAdapter)
	{
		this.adapter = firewallKeywordsAdapter;
	}
}
