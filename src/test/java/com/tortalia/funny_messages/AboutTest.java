/*
 * Checks the about screen in Robolectric: its text, a banner whose ad unit id comes from the
 * "adids" preferences, and that failed ad loads show up as toasts.
 */
package com.tortalia.funny_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void showsTheTextAndABannerWithTheStoredUnitId() {
		// commit writes synchronously, so the id is stored before the activity is built and reads
		// it.
		RuntimeEnvironment.getApplication().getSharedPreferences("adids", 0).edit()
				.putString("ad_b", "banner-7").commit();
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.aboutapp)).getText().toString()
				.contains("Very Thanks!!! For Downloading This Application."));
		AdView banner = (AdView) ((LinearLayout) about.findViewById(R.id.llads)).getChildAt(0);
		assertEquals("banner-7", banner.getAdUnitId());
	}

	@Test
	public void theBannerAndTheInterstitialAreLoadedAndTheirFailuresShowToasts() {
		Robolectric.buildActivity(AboutUsActivity.class).setup();
		// AdView.loadAd posts its no-fill reply to the main looper, so the looper is idled before
		// the toasts are checked; 3 is AdListener's no-fill code.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("onAdFailedToLoad(3)"));
		assertTrue(ShadowToast.showedToast("FailedToLoad"));
	}
}
