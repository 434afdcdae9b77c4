/*
 * Holds one item's title, which stays null when its item had no title element.
 */
package com.garbero.sn.parser;

import java.io.Serializable;

/**
 * One item of the feed.
 */
public class RSSItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
