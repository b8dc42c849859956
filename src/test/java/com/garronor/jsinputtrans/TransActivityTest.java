/*
 * Checks TransActivity's exchange with the input method through profile2.bin and profile4.bin:
 * what it reads on start, how it reacts to a signal byte, and what it writes back when it closes.
 * open passes the text, the selection bounds and a fixed height of 100. buttons returns the
 * window's buttons in layout order, so index 1 is the flash button. camera reads the private
 * mCamera field by reflection so flash modes can be inspected.
 */
package com.garronor.jsinputtrans;

import static com.garronor.jsinputtrans.SkinActivityTest.get;
import static com.garronor.jsinputtrans.SkinActivityTest.put;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.Button;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TransActivityTest {

	static TransActivity open(String one, int begin, int end) {
		Intent i = new Intent();
		i.putExtra("one", one);
		i.putExtra("begin", begin);
		i.putExtra("end", end);
		i.putExtra("height", 100);
		return Start.launch(TransActivity.class, i);
	}

	static EditText edit(TransActivity a) {
		return Start.find(a.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);
	}

	static List<Button> buttons(TransActivity a) {
		return Start.find(a.getWindow().getDecorView(), Button.class, new ArrayList<>());
	}

	static Camera camera(Object a) throws Exception {
		Field f = a.getClass().getDeclaredField("mCamera");
		f.setAccessible(true);
		return (Camera) f.get(a);
	}

	/**
	 * The text record at 990 is a one-byte length, a zero byte, then the text in the platform
	 * charset; "left" gives 4, 0 and its four bytes.
	 */
	static void assertText(String text) throws Exception {
		byte[] b = text.getBytes();
		assertArrayEquals(new byte[] {(byte) b.length, 0}, get("profile2.bin", 990, 2));
		assertArrayEquals(b, get("profile2.bin", 992, b.length));
	}

	@Test
	public void opensWithTheTextAndTakesTheTypeOnce() throws Exception {
		// Type 60 at byte 250 is read at start and reset to 0, so the second open reads 0.
		put("profile2.bin", 250, 60);
		TransActivity a = open("hello world", 2, 5);
		assertEquals("hello world", edit(a).getText().toString());
		assertEquals(2, edit(a).getSelectionStart());
		assertEquals(5, edit(a).getSelectionEnd());
		assertEquals(60, a.mType);
		assertArrayEquals(new byte[] {0}, get("profile2.bin", 250, 1));
		assertEquals(0, open("x", 0, 0).mType);
	}

	@Test
	public void flashButtonTogglesTorchOrFlash() throws Exception {
		TransActivity a = open("", 0, 0);
		Camera c = camera(a);
		Camera.Parameters p = c.getParameters();
		// When torch is supported, the button switches between torch and off.
		shadowOf(p).setSupportedFlashModes("off", "torch");
		c.setParameters(p);
		Button flash = buttons(a).get(1);
		flash.performClick();
		assertEquals("torch", c.getParameters().getFlashMode());
		flash.performClick();
		assertEquals("off", c.getParameters().getFlashMode());

		p = c.getParameters();
		shadowOf(p).setSupportedFlashModes("off", "on");
		c.setParameters(p);
		flash.performClick();
		assertEquals("on", c.getParameters().getFlashMode());
		// With only on and off supported, the button uses on, and autofocus has been requested by
		// then.
		assertTrue(shadowOf(c).hasRequestedAutoFocus());
	}

	@Test
	public void inputMethodSignalWritesTheTextAndCloses() throws Exception {
		TransActivity a = open("abc", 0, 0);
		edit(a).setText("typed text");
		// 400 ms pass without the signal, and the screen must stay open.
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		assertFalse(a.isFinishing());
		// Byte 251 = 127 is the close signal; within 200 ms the screen writes the text, clears the
		// byte and finishes.
		put("profile2.bin", 251, 127);
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertTrue(a.isFinishing());
		assertText("typed text");
		assertArrayEquals(new byte[] {0}, get("profile2.bin", 251, 1));
	}

	@Test
	public void leavingWritesTheTextAndMarksTypeSixty() throws Exception {
		put("profile2.bin", 250, 60);
		TransActivity a = open("left", 0, 0);
		// onPause alone finishes the screen and saves the text; with type 60 it also sets
		// profile4.bin byte 25 to 1.
		a.onPause();
		assertTrue(a.isFinishing());
		assertText("left");
		assertArrayEquals(new byte[] {1}, get("profile4.bin", 25, 1));
	}
}
