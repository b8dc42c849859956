package com.garronor.jsinputtrans;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the camera device under Robolectric, whose own camera never answers the
 * four-argument takePicture. This one stops the preview and hands the jpeg callback, on the main
 * looper as a device does, the bytes of the picture file named by the system property
 * jsinputtrans.picture. Like a device's, the camera opens for one holder at a time: open throws
 * until the camera opened before (in this test's application) is released. Registered in
 * robolectric.properties.
 */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {
	static Camera sHeld;
	static Object sHeldIn;

	@RealObject
	Camera camera;

	@Implementation
	protected static Camera open() {
		if (sHeld != null && sHeldIn == RuntimeEnvironment.getApplication()
				&& !Shadow.<ShadowCamera>extract(sHeld).isReleased())
			throw new RuntimeException("Fail to connect to camera service");
		sHeld = ShadowCamera.open();
		sHeldIn = RuntimeEnvironment.getApplication();
		return sHeld;
	}

	/**
	 * Only the shutter and jpeg callbacks are called here. Android also calls the raw callback,
	 * with null data when no raw buffer was added.
	 */
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
		byte[] data;
		try {
			data = Files.readAllBytes(Paths.get(System.getProperty("jsinputtrans.picture", "")));
		} catch (IOException e) {
			throw new RuntimeException("takePicture failed", e);
		}
		stopPreview();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (shutter != null)
				shutter.onShutter();
			if (jpeg != null)
				jpeg.onPictureTaken(data, camera);
		});
	}
}
