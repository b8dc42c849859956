/*
 * Launches screens for the other tests and can also be run on its own. launch takes an activity
 * through its lifecycle in Robolectric and fires the SurfaceHolder callbacks between create and
 * start, so code waiting for a surface runs as it would on a device. The start test reads the
 * screen and its extras from system properties, prints every shown TextView's text and saves a PNG
 * of the decor view. find walks the view tree depth-first; tests use it to reach buttons, edits
 * and surfaces that have no field.
 */
package com.garronor.jsinputtrans;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts one screen in Robolectric the way the input method would, with the extras given on the
 * command line (see README), prints its visible texts and writes a PNG screenshot of its window.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Identity set of SurfaceViews that have already received callbacks, so repeated surfaces()
	 * calls fire only for new views; launch clears it because each launch makes new views.
	 */
	static final Set<SurfaceView> sFired = Collections.newSetFromMap(new IdentityHashMap<>());

	@Test
	public void start() throws Exception {
		// Any value other than "trans" opens the skin screen.
		String screen = System.getProperty("screen", "skin");
		Intent intent = new Intent();
		Activity a;
		if (screen.equals("trans")) {
			intent.putExtra("one", System.getProperty("one", ""));
			intent.putExtra("begin", Integer.getInteger("begin", 0));
			intent.putExtra("end", Integer.getInteger("end", 0));
			intent.putExtra("height", Integer.getInteger("height", 200));
			a = launch(TransActivity.class, intent);
		} else {
			intent.putExtra("keyboard", Integer.getInteger("keyboard", 3));
			intent.putExtra("height", Integer.getInteger("height", 200));
			a = launch(SkinActivity.class, intent);
		}
		// texts ends every entry with a newline, and empty TextViews leave blank lines that are
		// skipped here.
		for (String s : texts(a.getWindow().getDecorView(), new StringBuilder()).toString().split("\n"))
			if (!s.isEmpty())
				System.out.println(s);
		// The default path is relative to the working directory, so target/ must already exist.
		String png = System.getProperty("png", "target/" + screen + ".png");
		try (FileOutputStream os = new FileOutputStream(png)) {
			screenshot(a).compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		System.out.println("screenshot: " + png);
	}

	/** Builds the activity through create, start and resume with its surfaces created, then idles. */
	static <T extends Activity> T launch(Class<T> c, Intent intent) {
		// Views from an earlier launch can never match again, so clearing the set only drops stale
		// entries.
		sFired.clear();
		ActivityController<T> ac = Robolectric.buildActivity(c, intent).create();
		// Fired after create, once the layout exists, and before start and resume.
		surfaces(ac.get());
		ac.start().postCreate(null).resume().visible();
		ShadowLooper.idleMainLooper();
		return ac.get();
	}

	/** Fires the SurfaceHolder callbacks Android fires when each new SurfaceView's surface appears. */
	static void surfaces(Activity a) {
		for (SurfaceView v : find(a.getWindow().getDecorView(), SurfaceView.class, new ArrayList<>())) {
			if (!sFired.add(v))
				continue;
			// Each callback gets surfaceCreated and then surfaceChanged with RGBA_8888 and the
			// view's current size; a view not yet laid out reports 0 by 0.
			ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(v).getFakeSurfaceHolder();
			for (SurfaceHolder.Callback cb : h.getCallbacks()) {
				cb.surfaceCreated(h);
				cb.surfaceChanged(h, PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
			}
		}
	}

	/**
	 * Pre-order depth-first, so results follow layout order; TransActivityTest relies on this when
	 * it takes buttons by index.
	 */
	static <V> List<V> find(View v, Class<V> type, List<V> out) {
		if (type.isInstance(v))
			out.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), type, out);
		return out;
	}

	static StringBuilder texts(View root, StringBuilder out) {
		// Only TextViews that are shown, ancestors included, are printed; Buttons and EditTexts
		// count because they extend TextView.
		for (TextView t : find(root, TextView.class, new ArrayList<>()))
			if (t.isShown())
				out.append(t.getText()).append('\n');
		return out;
	}

	static Bitmap screenshot(Activity a) {
		View d = a.getWindow().getDecorView();
		// The size comes from Robolectric's layout; a zero width or height makes createBitmap
		// throw.
		Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(b));
		return b;
	}
}
