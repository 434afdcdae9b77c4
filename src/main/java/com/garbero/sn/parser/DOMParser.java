/*
 * Downloads the document at a URL, builds a DOM tree from it and turns every item element, at any
 * depth, into one RSSItem holding the text of its title child. The stream is closed before the
 * tree is walked, and any exception yields null rather than a partly filled feed.
 */
package com.garbero.sn.parser;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Downloads an RSS 2.0 document and reads its items with the DOM.
 */
public class DOMParser {

	/**
	 * Returns null when the download or the parse fails.
	 */
	public RSSFeed parseXml(String url) {
		RSSFeed feed = new RSSFeed();
		try {
			InputStream in = new URL(url).openStream();
			Document doc;
			try {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(in);
			} finally {
				in.close();
			}
			NodeList items = doc.getElementsByTagName("item");
			for (int i = 0; i < items.getLength(); i++) {
				RSSItem item = new RSSItem();
				NodeList children = items.item(i).getChildNodes();
				for (int j = 0; j < children.getLength(); j++) {
					Node child = children.item(j);
					// Only direct children are checked: an item without a title keeps a null
					// title, and with several titles the last one wins.
					if ("title".equals(child.getNodeName())) {
						item.setTitle(child.getTextContent());
					}
				}
				feed.addItem(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return feed;
	}
}
