package com.tortalia.funny_messages;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the message and image URL lists shared across activities, plus helpers for saved images.
 */
public class GlobalVar extends Application {

	static Context context;

	// Array to Store Messages
	public static ArrayList<String> messages_arraylist = new ArrayList<String>();
	// Array to Store Image URl
	public static ArrayList<String> images_arraylist = new ArrayList<String>();

	static int local_download_image_index;

	@Override
	public void onCreate() {
		super.onCreate();
		// The image loader must be set up once before any screen displays an image.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * Builds the path only and does not check that the file exists. Index 0 maps to "<external
	 * storage>/<folder>/img_<folder>1.jpg".
	 */
	public static File getSavedImageFile(int download_image_index, Context con) {
		// The static context and index are overwritten by every call.
		context = con;
		local_download_image_index = download_image_index;
		// Path of the downloaded image on the external storage
		return new File(Environment.getExternalStorageDirectory() + "/"
				+ context.getResources().getString(R.string.folder_path_name)
				+ "/img_"
				+ context.getResources().getString(R.string.folder_path_name)
				+ (local_download_image_index + 1) + ".jpg");
	}

	public static void shareImage(int download_image_index, Context con) {
		context = con;
		local_download_image_index = download_image_index;

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		// Uses the same img_<folder><index + 1>.jpg name as getSavedImageFile, so index 2
		// shares img_<folder>3.jpg.
		Uri screenshotUri = Uri.parse("file:///sdcard/"
				+ context.getString(R.string.folder_path_name) + "/img_"
				+ context.getString(R.string.folder_path_name)
				+ (local_download_image_index + 1) + ".jpg");
		sharingIntent.setType("image/*");
		sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM,
				screenshotUri);
		context.startActivity(Intent.createChooser(sharingIntent,
				"Share image using"));
	}

}
