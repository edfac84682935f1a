/*
 * Shows the image URLs held in GlobalVar.images_arraylist in a swipeable ViewPager. Buttons save,
 * share or show thumbnails for the current image, and the screen carries a banner and an
 * interstitial ad. The selected page is tracked in download_image_index, which the download, share
 * and thumbnail buttons all read, so each acts on the image in view. Saving and sharing use the
 * file path from GlobalVar.getSavedImageFile, and sharing works only once that file exists. When
 * the list is empty, the LoadImages task is started instead. The options menu leads to the about
 * screen, the store page, a feedback mail and a more-apps link.
 */
package com.tortalia.funny_messages;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class BigImageActivity extends Activity {
	ImageView img_back, img_Share, img_thumbnails;
	ConnectivityManager cm;
	NetworkInfo netInfo;
	/**
	 * The field is static, so every instance of this activity shares one reference, and each
	 * onCreate overwrites it.
	 */
	static ViewPager myPager;
	ViewPagerAdapter adapter;
	int loader = R.drawable.loader;
	ImageView iv;
	int screenheight;
	int screenwidth;
	ImageView ivDownloadImage;
	/**
	 * Index of the page in view. It starts at 0 and changes only in onPageSelected.
	 */
	int download_image_index;
	LoadImages loadImagesObj = new LoadImages(BigImageActivity.this, myPager);
	DownloadImage downloadImageObj = null;
	AdView mAdView;
	InterstitialAd interstitialAd;
	AdRequest adRequestInterstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		myPager = (ViewPager) findViewById(R.id.myfivepanelpager);
		ivDownloadImage = (ImageView) findViewById(R.id.img_Download);
		img_Share = (ImageView) findViewById(R.id.img_Share);

		img_back = (ImageView) findViewById(R.id.img_back);
		img_thumbnails = (ImageView) findViewById(R.id.img_thumbnails);

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.setAdListener(new ToastAdListener(this));
		mAdView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.interstitial));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				Toast.makeText(getApplicationContext(), "onAdLoaded",
						Toast.LENGTH_SHORT).show();
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int reason) {
				Toast.makeText(getApplicationContext(), "FailedToLoad",
						Toast.LENGTH_SHORT).show();
			}
		});

		iv = new ImageView(this);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		screenheight = display.getHeight();
		screenwidth = display.getWidth();

		netInfo = cm.getActiveNetworkInfo();
		// Image loading and the download and thumbnail buttons are set up only with a live
		// connection. Without one, only the toast and the back and share handlers are set up.
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
			ivDownloadImage.setVisibility(View.VISIBLE);
			if (GlobalVar.images_arraylist.size() > 0) {
				// Copies the URL list into the static array LoadImages.image_urls, and the adapter
				// is given this same array. For three URLs the array holds indices 0 to 2.
				LoadImages.image_urls = new String[GlobalVar.images_arraylist
						.size()];
				for (int i = 0; i < GlobalVar.images_arraylist.size(); i++) {
					LoadImages.image_urls[i] = GlobalVar.images_arraylist
							.get(i);
				}
				if (LoadImages.image_urls.length > 0) {
					// The adapter is stored on loadImagesObj, which is also passed to each
					// DownloadImage task.
					loadImagesObj.adapter = new ViewPagerAdapter(
							BigImageActivity.this, LoadImages.image_urls,
							loader);

					myPager.setAdapter(loadImagesObj.adapter);
					myPager.setCurrentItem(0);
				} else {
					Toast.makeText(BigImageActivity.this, "No data found",
							Toast.LENGTH_LONG).show();
				}

			} else {
				// With an empty list, the LoadImages task is run instead. It was built with this
				// activity and the pager.
				loadImagesObj.execute();
			}

			myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageSelected(int position) {
					// Keeps the index in step with the page shown, so download, share and
					// thumbnails act on that page.
					download_image_index = position;
				}
			});

			ivDownloadImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// The saved file name uses index + 1, so page 0 maps to img_<folder>1.jpg. If
					// that file already exists, no second download starts.
					File file = GlobalVar.getSavedImageFile(
							download_image_index, BigImageActivity.this);
					if (file.exists()) {
						Toast.makeText(BigImageActivity.this,
								"Image Already Exits In Your SDCard",
								Toast.LENGTH_LONG).show();
					} else {
						downloadImageObj = new DownloadImage(
								BigImageActivity.this, loadImagesObj,
								download_image_index);
						downloadImageObj.execute();
					}
				}
			});
			
			img_thumbnails.setVisibility(View.VISIBLE);
			img_thumbnails.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(BigImageActivity.this,
							ThumbnailsActivity.class);
					// The thumbnail screen receives the current page index under the "image_index"
					// extra.
					intent.putExtra("image_index", download_image_index);
					BigImageActivity.this.startActivity(intent);
				}
			});

		} else {
			Toast.makeText(BigImageActivity.this,
					"Please, Check your Internet Connection..",
					Toast.LENGTH_SHORT).show();
		}

		img_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Requests a fresh interstitial before finishing. Its listener shows the ad if it
				// loads.
				interstitialAd.loadAd(new AdRequest.Builder().build());
				BigImageActivity.this.finish();
			}
		});

		img_Share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Sharing needs the saved file, so the image must be downloaded first.
				// GlobalVar.shareImage builds a file URI with the same index + 1 name.
				File file = GlobalVar.getSavedImageFile(download_image_index, BigImageActivity.this);
				if (file.exists()) {
					GlobalVar.shareImage(download_image_index, BigImageActivity.this);
				} else {
					Toast.makeText(
							BigImageActivity.this.getApplicationContext(),
							"Please Download The Image Then You Can Share It.",
							Toast.LENGTH_LONG).show();
				}

			}
		});
	}

	/**
	 * Returns false instead of throwing when no app can handle the intent. This lets the rating
	 * case fall back to a second URL.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.about:
			Intent aboutIntent = new Intent(this, AboutUsActivity.class);
			startActivity(aboutIntent);

			break;

		// Tries the store_url_2 link first, then store_url_1, and shows a toast only when neither
		// opens.
		case R.id.rating:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getResources().getString(
					R.string.store_url_2)));
			if (!MyStartActivity(intent)) {
				intent.setData(Uri.parse(getResources().getString(
						R.string.store_url_1)));
				if (!MyStartActivity(intent)) {
					Toast.makeText(
							this,
							"Could not open Android market, please install the market app.",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.id.feedback:
			// Sends the feedback mail through a chooser. The address, subject and body come from
			// string resources.
			final Intent feedbackIntent = new Intent(android.content.Intent.ACTION_SEND);
			feedbackIntent.setType("text/html");
			feedbackIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { getString(R.string.mail_feedback_email) });
			feedbackIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.mail_feedback_subject));
			feedbackIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					getString(R.string.mail_feedback_message));

			startActivity(Intent.createChooser(feedbackIntent,
					getString(R.string.title_send_feedback)));
			break;
		case R.id.moreapps:
			Uri uri = Uri.parse(getResources().getString(R.string.account));
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(moreAppsIntent);
			break;

		default:
			break;
		}
		// Every case breaks rather than returning, so each handled item still falls through to the
		// superclass result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		// The banner pauses before the superclass call and resumes after it. It is destroyed
		// before the activity is.
		mAdView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		mAdView.resume();
	}

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

	/**
	 * Finishes, then requests an interstitial as the back button does. Its listener shows the ad
	 * once it loads.
	 */
	public void onBackPressed() {
		finish();
		interstitialAd.loadAd(new AdRequest.Builder().build());
		super.onBackPressed();
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

		}
	}
}
