package com.garronor.jsinputtrans;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the camera device under Robolectric, whose own camera never answers the
 * four-argument takePicture. This one stops the preview and hands the jpeg callback, on the main
 * looper as a device does, the bytes of the picture file named by the system property
 * jsinputtrans.picture. Registered in robolectric.properties.
 */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {
	@RealObject
	Camera camera;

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
