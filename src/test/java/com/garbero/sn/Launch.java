package com.garbero.sn;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as its host: opens SplashActivity5 once per word of
 * -Dlaunches (online or offline) in one app data folder, with RSSFEEDURL pointed at -Dfeed,
 * follows into ListActivity whenever the splash starts it and prints what the user sees.
 * Run by name only: mvn -q test -Dtest=Launch -Dfeed=URL -Dlaunches=online,offline
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws InterruptedException {
		for (String launch : System.getProperty("launches", "online").split(",")) {
			ShadowToast.reset();
			ShadowAlertDialog.reset();
			SplashActivity5 splash = open(System.getProperty("feed"), launch.equals("online"));
			System.out.println(launch + ": action bar \"" + splash.getSupportActionBar().getTitle() + "\"");
			if (ShadowToast.getLatestToast() != null) {
				System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null) {
				Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				System.out.println("  dialog \"" + shadowOf(dialog).getTitle() + "\": \""
						+ shadowOf(dialog).getMessage() + "\" [" + button.getText() + "]");
				button.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("  pressed " + button.getText() + ": "
						+ (splash.isFinishing() ? "the app closed" : "the app stays open"));
			}
			ListActivity list = follow(splash);
			if (list != null) {
				System.out.println("  list: action bar \"" + list.getSupportActionBar().getTitle() + "\"");
				for (String row : rows(list)) {
					System.out.println("    " + row);
				}
			}
		}
	}

	/** Opens the splash with or without network; online, waits until its download has ended. */
	static SplashActivity5 open(String feed, boolean online) throws InterruptedException {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(
				online ? ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
						ConnectivityManager.TYPE_MOBILE, 0, true, State.CONNECTED) : null);
		ActivityController<SplashActivity5> controller = Robolectric.buildActivity(SplashActivity5.class);
		controller.get().RSSFEEDURL = feed;
		SplashActivity5 splash = controller.setup().get();
		long end = System.currentTimeMillis() + 60000;
		while (online && !splash.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return splash;
	}

	/** The list screen that the splash started, or null. */
	static ListActivity follow(SplashActivity5 splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		return next == null ? null : Robolectric.buildActivity(ListActivity.class, next).setup().get();
	}

	/** The text of each row of the list, as its views show it. */
	static List<String> rows(ListActivity list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getListAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(((TextView) adapter.getView(i, null, list.getListView())).getText().toString());
		}
		return rows;
	}
}
