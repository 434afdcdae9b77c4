/*
 * Shows a splash screen, then gets an RSS feed in one of two ways and hands it to ListActivity.
 * When a network is active, a background task parses the feed from RSSFEEDURL. When there is no
 * network, the feed is deserialized from a private cache file instead. The download path rewrites
 * that same cache file whenever it gets items, so a later offline start can read it. Both paths
 * end in startLisActivity, which also finishes this activity.
 */
package com.garbero.sn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.garbero.sn.parser.DOMParser;
import com.garbero.sn.parser.RSSFeed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SplashActivity5 extends SherlockActivity {
	/**
	 * Extra key under which the fixed string "sam" is sent to ListActivity alongside the feed.
	 */
	public final static String EXTRA_MESSAGE = "com.td.rsssreader.MESSAGE";
	ActionBar actionBar;
	String RSSFEEDURL = "http://xml.feedcat.net/840743";
	String fileName;
	TextView title;
	/**
	 * Written by doInBackground on a worker thread and read by onPostExecute on the UI thread.
	 */
	RSSFeed feed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		// The native action bar exists only from API 14; the support action bar below is
		// configured on every version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setHomeButtonEnabled(true);
			getActionBar().setTitle(
					Html.fromHtml("<font color='#686868'>Sinhala Gossip</font>"));
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		getSupportActionBar().getThemedContext();

		// get the action bar
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(Html
				.fromHtml("<font color='#686868'>Sinhala Gossip</font>"));

		// Single cache file name shared by WriteFeed and ReadFeed.
		fileName = "TDRSSFeed5.td";

		File feedFile;

		feedFile = getBaseContext().getFileStreamPath(fileName);
		MyApp appState = ((MyApp) getApplication());
		appState.setSomeVariable("dinamina");
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null result means no active network; a non-null one does not guarantee that the
		// download will succeed.
		if (conMgr.getActiveNetworkInfo() != null) {
			new AsyncLoadXMLFeed().execute();
		} else {
			// offline: fall back to the cached feed if there is one
			if (!feedFile.exists()) {
				// No network and no cache leaves nothing to show, so the dialog cannot be
				// dismissed except through Exit, which closes the activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(
						"Unable to reach server, \nPlease check your connectivity.")
						.setTitle("TD RSS Reader").setCancelable(false)
						.setPositiveButton("Exit",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										finish();
									}
								});

				AlertDialog alert = builder.create();
				alert.show();
			} else {
				Toast toast = Toast
						.makeText(
								this,
								"No connectivity! Reading last update...",
								Toast.LENGTH_LONG);
				toast.show();

				// ReadFeed returns null if the file cannot be opened or deserialized, and that
				// value is passed on as is.
				feed = ReadFeed(fileName);

				startLisActivity(feed);

			}
		}

	}

	private class AsyncLoadXMLFeed extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			DOMParser myParser = new DOMParser();
			feed = myParser.parseXml(RSSFEEDURL);
			if (feed != null) {
				// Only a non-null feed with at least one item overwrites the cache, so an empty
				// parse keeps the previous copy.
				if (feed.getItemCount() > 0) {
					WriteFeed(feed);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Runs on the UI thread after doInBackground, using whatever the feed field holds,
			// possibly null.
			startLisActivity(feed);
		}
	}

	private void startLisActivity(RSSFeed feed) {
		Bundle bundle = new Bundle();
		// putSerializable requires RSSFeed to be Serializable, the same property WriteFeed relies
		// on.
		bundle.putSerializable("feed", feed);
		Intent intent = new Intent(SplashActivity5.this, ListActivity.class);
		intent.putExtras(bundle);
		intent.putExtra(EXTRA_MESSAGE, "sam");
		startActivity(intent);
		// Finishing removes the splash from the back stack, so Back from the list does not return
		// here.
		finish();
	}

	// Serializes the feed into the app's private file as a local cache
	private void WriteFeed(RSSFeed data) {
		FileOutputStream fos = null;
		try {
			// MODE_PRIVATE replaces any earlier contents of the file rather than appending.
			fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			ObjectOutputStream oos;

			oos = new ObjectOutputStream(fos);

			oos.writeObject(data);
			oos.flush();
		} catch (Exception e) {
			// Failures are only logged; the caller continues as if the write succeeded.
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private RSSFeed ReadFeed(String fName) {
		FileInputStream fis = null;
		RSSFeed feedme = null;
		File feedFile;

		feedFile = getBaseContext().getFileStreamPath(fileName);
		// When the file is absent, null is returned without opening any stream.
		if (!feedFile.exists()) {
			feedme = null;
		} else {
			try {
				fis = openFileInput(fName);

				ObjectInputStream iis = new ObjectInputStream(fis);

				// Any exception, including a failed cast, leaves feedme null.
				feedme = (RSSFeed) iis.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return feedme;
	}

}
