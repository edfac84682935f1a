/*
 * Shows the dashboard layout and wires its images button to start BigImageActivity, which fetches
 * and shows the image list itself.
 */
package com.tortalia.funny_messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen opened by FlashScreen; its button opens the image gallery.
 */
public class DashBoardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);

		findViewById(R.id.btn_images).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dashboard does not finish here, so it stays open beneath the gallery.
				startActivity(new Intent(DashBoardActivity.this, BigImageActivity.class));
			}
		});
	}
}
