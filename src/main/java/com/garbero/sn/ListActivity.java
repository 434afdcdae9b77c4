package com.garbero.sn;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockListActivity;
import com.garbero.sn.parser.RSSFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the titles of the feed that SplashActivity5 hands on; a null feed gives an empty list.
 */
public class ListActivity extends SherlockListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RSSFeed feed = (RSSFeed) getIntent().getSerializableExtra("feed");
		List<String> titles = new ArrayList<String>();
		for (int i = 0; feed != null && i < feed.getItemCount(); i++) {
			titles.add(feed.getItem(i).getTitle());
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, titles));
	}
}
