/*
 * Shows every URL in LoadImages.image_urls as a cropped grid cell and opens scrolled to the
 * position passed as "image_index". A tap moves the gallery's shared static pager to that position
 * and closes this screen. The grid adapter reads the static URL array on every call, so the list
 * must already be loaded when this screen opens.
 */
package com.tortalia.funny_messages;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * A grid of the loaded images, scrolled to the "image_index" extra; tapping one shows it in the
 * gallery.
 */
public class ThumbnailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thumbnails);

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return LoadImages.image_urls.length;
			}

			public Object getItem(int position) {
				return LoadImages.image_urls[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled cell when the grid passes one; only new cells get the
				// full-width, 200-pixel-high layout and the center crop.
				ImageView image = (ImageView) convertView;
				if (image == null) {
					image = new ImageView(ThumbnailsActivity.this);
					image.setLayoutParams(new GridView.LayoutParams(
							GridView.LayoutParams.MATCH_PARENT, 200));
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				imageLoader.displayImage(LoadImages.image_urls[position], image);
				return image;
			}
		});
		grid.setSelection(getIntent().getIntExtra("image_index", 0));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BigImageActivity.myPager.setCurrentItem(position);
				finish();
			}
		});
	}
}
