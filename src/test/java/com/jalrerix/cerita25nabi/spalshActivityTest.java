/*
 * Covers the launcher splash screen and its one-time install report. Reports go through a local
 * HTTP proxy set in system properties, so StatsServer receives what the app's connection sends.
 * Running AsyncTask work inline and idling the main looper makes each start complete before the
 * "awal" preference is read.
 */
package com.jalrerix.cerita25nabi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class spalshActivityTest {

	// Starts the splash screen with its report sent through the proxy at port, and tells "awal" after it.
	private static boolean startWithProxy(int port) {
		// These properties apply to the whole JVM and stay set for later tests in it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		// Runs AsyncTask background work on the calling thread, so the report is sent before setup
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.buildActivity(spalshActivity.class).setup();
		// Runs work posted to the main thread, such as the task's completion step.
		shadowOf(Looper.getMainLooper()).idle();
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("awal", false);
	}

	@Test
	public void launcherShowsSplashThenStartsMain() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalrerix.cerita25nabi");
		assertEquals(spalshActivity.class.getName(), launch.getComponent().getClassName());
		spalshActivity a = Robolectric.buildActivity(spalshActivity.class, launch).setup().get();
		assertEquals("Cerita 25 Nabi", ((TextView) shadowOf(a).getContentView()).getText().toString());
		assertFalse(a.isFinishing());
		// Polls for about five seconds at most for the splash delay to finish the activity.
		for (int i = 0; i < 100 && !a.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(a.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void installReportIsSentOnce() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server address.
		HttpServer server = StatsServer.start(0);
		assertTrue(startWithProxy(server.getAddress().getPort()));
		// reports is static, so this count of 1 assumes nothing was recorded earlier in the same
		// JVM.
		assertEquals(1, StatsServer.reports.size());
		assertTrue(StatsServer.reports.get(0).contains("pack=com.jalrerix.cerita25nabi"));
		// A second start must send nothing more once "awal" is true.
		startWithProxy(server.getAddress().getPort());
		assertEquals(1, StatsServer.reports.size());
		server.stop(0);
	}

	@Test
	public void noServerLeavesAwalFalse() throws Exception {
		// Binding port 0 and closing it gives a port with nothing listening, so the report fails
		// and "awal" must stay false.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertFalse(startWithProxy(closed.getLocalPort()));
	}
}
