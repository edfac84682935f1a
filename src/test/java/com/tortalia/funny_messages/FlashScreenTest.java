/*
 * Tests the splash screen against the local server from Served. The screen fetches the ad ids from
 * /ids.json, stores them as ad_b and ad_i in the "adids" preferences and opens the dashboard. It
 * skips the request when both ids are already stored, and it stays with an error toast when the
 * reply lacks them. Without a network it shows a dialog whose OK button closes the screen.
 */
package com.tortalia.funny_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest extends Served {
	/**
	 * Robolectric gives each test a new application, so these preferences start empty unless a
	 * test writes them.
	 */
	final SharedPreferences adids = RuntimeEnvironment.getApplication().getSharedPreferences("adids", 0);

	@Test
	public void storesTheServersIdsAndOpensTheDashboard() throws Exception {
		served.put("/ids.json", "{\"b\":\"banner-1\",\"i\":\"inter-1\"}".getBytes());
		FlashScreen flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
		// The ids arrive through background work, so the main looper is run until the screen
		// finishes.
		waitFor(flash::isFinishing);
		assertEquals("banner-1", adids.getString("ad_b", ""));
		assertEquals("inter-1", adids.getString("ad_i", ""));
		assertEquals(DashBoardActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void storedIdsOpenTheDashboardWithoutARequest() {
		adids.edit().putString("ad_b", "b").putString("ad_i", "i").commit();
		FlashScreen flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
		// With stored ids the screen finishes during setup, so no wait is needed.
		assertTrue(flash.isFinishing());
		assertEquals(DashBoardActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(requests.isEmpty());
	}

	@Test
	public void aReplyWithoutIdsShowsAnErrorAndStays() throws Exception {
		served.put("/ids.json", "{\"x\":\"1\"}".getBytes());
		FlashScreen flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
		// The progress dialog closing marks the end of the failed request.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Some Error Please Try Again..", ShadowToast.getTextOfLatestToast());
		assertFalse(flash.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void withoutNetworkADialogAsksForItAndOkCloses() throws Exception {
		noNetwork();
		FlashScreen flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Check Your Internet Connection", shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(flash::isFinishing);
		assertTrue(requests.isEmpty());
	}
}
