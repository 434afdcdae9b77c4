/*
 * Drives SplashActivity5 through Launch.open against a local HTTP server that serves a generated
 * RSS channel, then checks what the splash left behind: the Intent it started and its "feed"
 * extra, the cache file TDRSSFeed5.td, toasts and dialogs. Stopping the server mid-test makes a
 * later download of the same URL fail, which is how the null feed cases are reached.
 */
package com.garbero.sn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garbero.sn.parser.RSSFeed;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivity5Test {
	/**
	 * Set by serve and stopped after each test; stays null in tests that never serve.
	 */
	private HttpServer server;

	/** Serves an RSS 2.0 channel with one item per title on 127.0.0.1 and returns its URL. */
	private String serve(String... titles) throws Exception {
		StringBuilder items = new StringBuilder();
		for (String title : titles) {
			// Titles go in unescaped, so "Two &amp; three" reaches the parser as an entity and
			// comes back as "Two & three".
			items.append("<item><title>").append(title).append("</title></item>");
		}
		// Encoded as UTF-8 to match the declared encoding, so non-ASCII titles survive; with no
		// titles the channel holds only its own title and no item.
		byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
				+ "<title>Channel</title>" + items + "</channel></rss>").getBytes(UTF_8);
		// Port 0 lets the system choose a free port, read back when the URL is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same body, so the "/feed" suffix is never checked.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
	}

	@After
	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private static List<String> titles(RSSFeed feed) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < feed.getItemCount(); i++) {
			titles.add(feed.getItem(i).getTitle());
		}
		return titles;
	}

	/**
	 * getNextStartedActivity removes the Intent from the shadow's queue, so a test that also
	 * inspects it must peek first.
	 */
	private static RSSFeed handedOn(SplashActivity5 splash) {
		return (RSSFeed) shadowOf(splash).getNextStartedActivity().getSerializableExtra("feed");
	}

	@Test
	public void onlineDownloadIsCachedAndHandedToTheList() throws Exception {
		SplashActivity5 splash = Launch.open(serve("ශ්‍රී ලංකා", "Two &amp; three"), true);

		// Peeking leaves the Intent in place for handedOn below.
		Intent next = shadowOf(splash).peekNextStartedActivity();
		assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList("ශ්‍රී ලංකා", "Two & three"), titles(handedOn(splash)));
		// Reading the file back as an object shows the splash stored the serialized feed under
		// that name.
		try (ObjectInputStream cache = new ObjectInputStream(splash.openFileInput("TDRSSFeed5.td"))) {
			assertEquals(Arrays.asList("ශ්‍රී ලංකා", "Two & three"), titles((RSSFeed) cache.readObject()));
		}
		assertTrue(splash.isFinishing());
	}

	@Test
	public void emptyChannelKeepsTheCacheAndFailedDownloadHandsOnNull() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A single byte 7 stands in for an earlier cache; it is not a serialized object.
		try (FileOutputStream cache = app.openFileOutput("TDRSSFeed5.td", Context.MODE_PRIVATE)) {
			cache.write(7);
		}
		String url = serve();

		assertEquals(0, handedOn(Launch.open(url, true)).getItemCount());
		// The empty download did not overwrite the cache: the byte is still there.
		assertArrayEquals(new byte[] {7}, Files.readAllBytes(app.getFileStreamPath("TDRSSFeed5.td").toPath()));

		server.stop(0);
		// With the server stopped the download fails, so the extra is null.
		assertNull(handedOn(Launch.open(url, true)));
	}

	@Test
	public void cacheThatCannotBeOpenedLeavesTheFeedToTheList() throws Exception {
		// A directory at the cache path cannot be opened as a file; the fresh download still
		// reaches the list, and offline nothing is read, so the extra is null.
		RuntimeEnvironment.getApplication().getFileStreamPath("TDRSSFeed5.td").mkdirs();

		assertEquals(Arrays.asList("Fresh"), titles(handedOn(Launch.open(serve("Fresh"), true))));
		assertNull(handedOn(Launch.open(null, false)));
	}

	@Test
	public void listShowsTheTitlesOfTheFeedHandedOn() throws Exception {
		String url = serve("First", "Second");
		assertEquals(Arrays.asList("First", "Second"), Launch.rows(Launch.follow(Launch.open(url, true))));

		server.stop(0);
		// The null feed handed on after the failed download gives an empty list.
		assertEquals(Collections.emptyList(), Launch.rows(Launch.follow(Launch.open(url, true))));
	}

	@Test
	public void offlineWithCacheToastsAndListsTheLastUpdate() throws Exception {
		// This online launch writes the cache that the offline launch reads.
		Launch.open(serve("Cached"), true);

		SplashActivity5 splash = Launch.open(null, false);
		assertEquals("No connectivity! Reading last update...", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Cached"), Launch.rows(Launch.follow(splash)));
	}

	@Test
	public void offlineWithoutCacheCanOnlyExit() throws Exception {
		// No cache was written in this test, so offline there is nothing to read.
		SplashActivity5 splash = Launch.open(null, false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("TD RSS Reader", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Unable to reach server, "));
		// Not cancelable, so only its button leaves the dialog.
		assertFalse(shadowOf(dialog).isCancelable());
		assertNull(shadowOf(splash).getNextStartedActivity());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click is handled on the main looper, so it must be idled before the splash can be
		// finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}
}
