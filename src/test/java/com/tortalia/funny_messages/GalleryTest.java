/*
 * Drives the gallery through Robolectric against the local server. It covers loading the list into
 * the pager and keeping it for later opens, the empty-list toast, downloading and sharing the
 * current image, the offline state, picking from the thumbnails, the menu, and closing.
 * openGallery serves a three-URL list but bytes only for the third image, so a download of any
 * other image fails with a 404.
 */
package com.tortalia.funny_messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends Served {
	/**
	 * All three URLs point at the local server, so the list reply and the image downloads both
	 * come from it.
	 */
	final String[] urls = { BASE + "/a.png", BASE + "/b.png", BASE + "/c.png" };

	/** Opens the gallery from the dashboard, as the app does, once the list has been shown. */
	BigImageActivity openGallery() throws Exception {
		// Builds {"images":[...]} from the array, the shape LoadImages reads.
		served.put("/images.json", ("{\"images\":[\"" + String.join("\",\"", urls) + "\"]}").getBytes());
		served.put("/c.png", "third image".getBytes());
		DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		dashboard.findViewById(R.id.btn_images).performClick();
		Intent open = nextStarted();
		assertEquals(BigImageActivity.class.getName(), open.getComponent().getClassName());
		BigImageActivity gallery = Robolectric.buildActivity(BigImageActivity.class, open).setup().get();
		// The list arrives through background work, and the pager gets its adapter only once the
		// list has been shown.
		waitFor(() -> BigImageActivity.myPager.getAdapter() != null);
		return gallery;
	}

	@Test
	public void theServersListFillsThePagerAndIsCachedForTheNextOpen() throws Exception {
		openGallery();
		assertEquals(3, BigImageActivity.myPager.getAdapter().getCount());
		assertEquals(Arrays.asList(urls), GlobalVar.images_arraylist);
		// A second gallery finds the list already in GlobalVar, so it shows three pages without a
		// wait and the server sees no second list request.
		Robolectric.buildActivity(BigImageActivity.class).setup();
		assertEquals(3, BigImageActivity.myPager.getAdapter().getCount());
		assertEquals(1, requests.stream().filter(uri -> uri.getPath().equals("/images.json")).count());
	}

	@Test
	public void anEmptyListSaysSo() throws Exception {
		// An empty array leaves image_urls with length 0, which takes the toast branch instead of
		// setting an adapter.
		served.put("/images.json", "{\"images\":[]}".getBytes());
		Robolectric.buildActivity(BigImageActivity.class).setup();
		waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void downloadSavesTheSwipedToImageOnce() throws Exception {
		BigImageActivity gallery = openGallery();
		// Index 2 is c.png, the only image the server has bytes for.
		BigImageActivity.myPager.setCurrentItem(2);
		gallery.findViewById(R.id.img_Download).performClick();
		File file = GlobalVar.getSavedImageFile(2, gallery);
		waitFor(() -> "Image Saved In Your SDCard".equals(ShadowToast.getTextOfLatestToast()));
		assertArrayEquals("third image".getBytes(), Files.readAllBytes(file.toPath()));
		gallery.findViewById(R.id.img_Download).performClick();
		// The second click finds the file in place and answers at once, so no wait is needed.
		assertEquals("Image Already Exits In Your SDCard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedDownloadLeavesNoFile() throws Exception {
		BigImageActivity gallery = openGallery();
		// The pager is still on index 0, a.png, which the server answers with a 404, so the copy
		// fails and the file is removed.
		gallery.findViewById(R.id.img_Download).performClick();
		waitFor(() -> "Image Download Failed".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!GlobalVar.getSavedImageFile(0, gallery).exists());
	}

	@Test
	public void shareNeedsTheDownloadThenSendsTheImage() throws Exception {
		BigImageActivity gallery = openGallery();
		gallery.findViewById(R.id.img_Share).performClick();
		assertEquals("Please Download The Image Then You Can Share It.", ShadowToast.getTextOfLatestToast());
		File file = GlobalVar.getSavedImageFile(0, gallery);
		// An empty file at index 0's path is enough for share to go ahead.
		file.getParentFile().mkdirs();
		file.createNewFile();
		gallery.findViewById(R.id.img_Share).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		// The stream path for the first image must end in img_FunnyMessages1.jpg.
		assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("img_FunnyMessages1.jpg"));
	}

	@Test
	public void withoutNetworkItSaysSoAndHidesDownloadAndThumbnails() {
		noNetwork();
		BigImageActivity gallery = Robolectric.buildActivity(BigImageActivity.class).setup().get();
		assertTrue(ShadowToast.showedToast("Please, Check your Internet Connection.."));
		assertEquals(View.GONE, gallery.findViewById(R.id.img_Download).getVisibility());
		assertEquals(View.GONE, gallery.findViewById(R.id.img_thumbnails).getVisibility());
	}

	@Test
	public void aThumbnailTapMovesThePagerToItAndReturns() throws Exception {
		BigImageActivity gallery = openGallery();
		BigImageActivity.myPager.setCurrentItem(1);
		gallery.findViewById(R.id.img_thumbnails).performClick();
		Intent open = nextStarted();
		// The pager's current position is passed on so the grid opens scrolled to it.
		assertEquals(1, open.getIntExtra("image_index", 0));
		ThumbnailsActivity thumbnails = Robolectric.buildActivity(ThumbnailsActivity.class, open).setup().get();
		GridView grid = (GridView) thumbnails.findViewById(R.id.grid);
		assertEquals(3, grid.getAdapter().getCount());
		// Tapping position 2 moves the static pager the gallery shares, and the gallery's download
		// index must follow it.
		grid.performItemClick(null, 2, 2);
		assertEquals(2, BigImageActivity.myPager.getCurrentItem());
		assertEquals(2, gallery.download_image_index);
		assertTrue(thumbnails.isFinishing());
	}

	@Test
	public void theMenuOpensAboutRatingFeedbackAndMoreApps() throws Exception {
		BigImageActivity gallery = openGallery();
		shadowOf(gallery).clickMenuItem(R.id.about);
		assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());

		// With activity checking on, starting an intent that nothing resolves fails, which brings
		// up the market toast; a resolve entry for the store URL then lets the second click start
		// it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(gallery).clickMenuItem(R.id.rating);
		assertEquals("Could not open Android market, please install the market app.",
				ShadowToast.getTextOfLatestToast());
		Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(gallery.getString(R.string.store_url_1)));
		shadowOf(gallery.getPackageManager()).addResolveInfoForIntent(store, new android.content.pm.ResolveInfo());
		shadowOf(gallery).clickMenuItem(R.id.rating);
		assertEquals(store.getData(), nextStarted().getData());
		// Turned off again so the feedback and more-apps intents start without resolve entries.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		shadowOf(gallery).clickMenuItem(R.id.feedback);
		// Feedback goes through a chooser, so the mail intent is read from its EXTRA_INTENT.
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "feedback@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Funny Messages Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Write your feedback here.", mail.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(gallery).clickMenuItem(R.id.moreapps);
		assertEquals(Uri.parse(gallery.getString(R.string.account)), nextStarted().getData());
	}

	@Test
	public void backButtonAndBackKeyCloseTheGallery() throws Exception {
		BigImageActivity gallery = openGallery();
		gallery.findViewById(R.id.img_back).performClick();
		assertTrue(gallery.isFinishing());
		BigImageActivity again = Robolectric.buildActivity(BigImageActivity.class).setup().get();
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}
}
