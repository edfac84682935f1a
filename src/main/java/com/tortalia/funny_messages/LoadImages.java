package com.tortalia.funny_messages;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the image list ({"images": [url, ...]}), keeps it in GlobalVar.images_arraylist and
 * image_urls, and shows it in the gallery's pager.
 */
public class LoadImages extends AsyncTask<String, String, JSONObject> {
	static String[] image_urls;
	ViewPagerAdapter adapter;
	Activity activity;
	JSONParser jParser = new JSONParser();

	/**
	 * The gallery creates this before its onCreate has found the pager, so the list is shown in
	 * BigImageActivity.myPager as it stands when the list arrives.
	 */
	public LoadImages(Activity activity, ViewPager pager) {
		this.activity = activity;
	}

	protected JSONObject doInBackground(String... args) {
		return jParser.makeHttpRequest(activity.getString(R.string.images_url), "GET",
				new ArrayList<NameValuePair>());
	}

	protected void onPostExecute(JSONObject json) {
		JSONArray images = json.optJSONArray("images");
		for (int i = 0; images != null && i < images.length(); i++) {
			GlobalVar.images_arraylist.add(images.optString(i));
		}
		image_urls = GlobalVar.images_arraylist.toArray(new String[0]);
		if (image_urls.length > 0) {
			adapter = new ViewPagerAdapter(activity, image_urls, R.drawable.loader);
			BigImageActivity.myPager.setAdapter(adapter);
		} else {
			Toast.makeText(activity, "No data found", Toast.LENGTH_LONG).show();
		}
	}
}
