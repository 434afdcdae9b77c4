/*
 * Keeps parsed items in the order they were added; being Serializable, a whole feed can ride in an
 * Intent extra or be written to a file.
 */
package com.garbero.sn.parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The items of a feed, in document order.
 */
public class RSSFeed implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<RSSItem> items = new ArrayList<RSSItem>();

	public void addItem(RSSItem item) {
		items.add(item);
	}

	public RSSItem getItem(int location) {
		return items.get(location);
	}

	public int getItemCount() {
		return items.size();
	}
}
