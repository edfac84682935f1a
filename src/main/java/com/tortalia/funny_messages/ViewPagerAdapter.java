/*
 * Builds pager pages on demand. instantiateItem makes an ImageView for a position, starts loading
 * its URL with the shared image loader and adds the view to the container. destroyItem removes
 * that view again. The view itself is the page key, so isViewFromObject is an identity check.
 */
package com.tortalia.funny_messages;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One full-size page per image URL, showing the loader drawable until the image has loaded.
 */
public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	String[] urls;
	DisplayImageOptions options;

	public ViewPagerAdapter(Context context, String[] urls, int loader) {
		this.context = context;
		this.urls = urls;
		// Built once and reused for every page, so all pages show the same loader drawable while
		// their images load.
		options = new DisplayImageOptions.Builder().showImageOnLoading(loader).build();
	}

	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		ImageLoader.getInstance().displayImage(urls[position], image, options);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
