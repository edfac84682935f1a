/*
 * Launch screen that makes sure the banner and interstitial ad unit ids are stored before
 * DashBoardActivity opens. With a connection, it goes straight on when "ad_b" and "ad_i" are both
 * already in the "adids" preferences. Otherwise the LoadAdIds task fetches them as JSON from the
 * ids_url resource, saves them and then moves on. Without a connection it shows an alert whose Ok
 * button closes the screen.
 */
package com.tortalia.funny_messages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FlashScreen extends Activity {
	ConnectivityManager cm;
	NetworkInfo netInfo;
	JSONParser jParser = new JSONParser();
	String ad_b, ad_i;
	SharedPreferences shp;
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flash_screen);
		
		shp = getSharedPreferences("adids", 0);
		
		cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
			// have Internet Connection
			// skip loading when the ad ids are already stored
			if (!shp.getString("ad_i", "").equals("") && !shp.getString("ad_b", "").equals("")) {
				Intent i = new Intent(getApplicationContext(), DashBoardActivity.class);
				startActivity(i);
				// finish removes the splash from the back stack, so pressing back in the dashboard
				// does not return here.
				finish();
			} else {
				new LoadAdIds().execute();
			}
			
		} else {
			// do not have Internet Connection
			AlertDialog.Builder alert = new AlertDialog.Builder(
					FlashScreen.this);
			alert.setTitle(getString(R.string.app_name));
			alert.setMessage("Please Check Your Internet Connection");
			alert.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							finish();
						}
					});
			alert.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.flash_screen, menu);
		return true;
	}

	/**
	 * Runs the ad id request off the UI thread. A progress dialog that cannot be cancelled stays
	 * up from onPreExecute to onPostExecute.
	 */
	class LoadAdIds extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(FlashScreen.this);
			pDialog.setMessage("Setting Environment... Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting the ad ids from url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json_ad = jParser
					.makeHttpRequest(
							getResources().getString(R.string.ids_url),
							"GET", params);
			// Check your log cat for JSON reponse
			Log.d("All ids: ", json_ad.toString());

			try {
				// The JSON must hold string values under "b" and "i". A missing key throws
				// JSONException and leaves the fields null.
				ad_b = (String) json_ad.get("b");
				ad_i = (String) json_ad.get("i");
			} catch (JSONException e) {
				e.printStackTrace();
				// toasts must be shown on the UI thread
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(FlashScreen.this,
								"Some Error Please Try Again..", Toast.LENGTH_SHORT)
								.show();
					}
				});
			}
			return null;
		}

		protected void onPostExecute(String result) {
			pDialog.dismiss();
			// Only ad_i is tested. When parsing failed it is still null, so nothing is saved and
			// the splash stays open after the dialog closes.
			if (ad_i != null) {
				SharedPreferences.Editor ed = shp.edit();
				ed.putString("ad_b", ad_b);
				ed.putString("ad_i", ad_i);
				// Both ids are written in one commit. The next launch and AboutUsActivity read
				// them back.
				ed.commit();
				
				Intent i = new Intent(getApplicationContext(), DashBoardActivity.class);
				startActivity(i);
				finish();
			}
		}
	}
}
