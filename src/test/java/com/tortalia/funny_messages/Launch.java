package com.tortalia.funny_messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher icon would, with Robolectric as the host: each activity that the
 * app asks for is started in turn, and a picture of each screen is saved under target/screens.
 * Not part of the test run: mvn test -Dtest=Launch, with the server's stand-in running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Class<?> screen = FlashScreen.class;
		for (int n = 1; screen != null; n++) {
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
			// The host runs the app's main thread while its background work finishes.
			Served.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
			View root = activity.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(picture));
			File file = new File("target/screens/" + n + "-" + screen.getSimpleName() + ".png");
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(screen.getName() + ": " + file.getAbsolutePath());
			intent = shadowOf(activity).getNextStartedActivity();
			screen = intent == null ? null : Class.forName(intent.getComponent().getClassName());
		}
	}
}
