/*
 * Gives activities that extend it a field holding the ImageLoader singleton.
 */
package com.tortalia.funny_messages;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
}
