/*
 * Downloads one image in the background behind a modal progress dialog, then reports the result in
 * a toast. onPreExecute shows the dialog, doInBackground copies the URL at the stored index into
 * that index's saved-image file, and onPostExecute dismisses the dialog and picks the message from
 * the returned flag. LoadImages.image_urls must be filled before execute.
 */
package com.tortalia.funny_messages;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves LoadImages.image_urls[index] into the file GlobalVar.getSavedImageFile names for it.
 */
public class DownloadImage extends AsyncTask<String, String, Boolean> {
	Context context;
	int index;
	private ProgressDialog pDialog;

	public DownloadImage(Context context, LoadImages loadImages, int index) {
		this.context = context;
		this.index = index;
	}

	@Override
	protected void onPreExecute() {
		pDialog = new ProgressDialog(context);
		pDialog.setMessage("Downloading Image... Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
	}

	protected Boolean doInBackground(String... args) {
		File file = GlobalVar.getSavedImageFile(index, context);
		file.getParentFile().mkdirs();
		try (InputStream in = new URL(LoadImages.image_urls[index]).openStream();
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at end of stream; a read may fill less
			// than the buffer, so only n bytes are written each time.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			// A partial file would pass for a saved image, so it is removed.
			file.delete();
			return false;
		}
	}

	protected void onPostExecute(Boolean saved) {
		pDialog.dismiss();
		Toast.makeText(context, saved ? "Image Saved In Your SDCard" : "Image Download Failed",
				Toast.LENGTH_LONG).show();
	}
}
