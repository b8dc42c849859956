/*
 * Drives SkinActivity's three tabs and checks what it draws and what it writes into profile.bin
 * and profile5.bin in the app's files folder. put and get patch and read raw bytes at fixed
 * offsets, so a test can preset a saved choice before open() and inspect the record after a
 * confirm. select sets a gallery position and drains the main looper so the selection listener has
 * run before any assertion.
 */
package com.garronor.jsinputtrans;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SkinActivityTest {

	static File files() {
		return RuntimeEnvironment.getApplication().getFilesDir();
	}

	/**
	 * Writes the low byte of each int from pos onward, creating the file if needed; put(name, 332,
	 * 2, 30) sets bytes 332 and 333 to 2 and 30.
	 */
	static void put(String name, int pos, int... bytes) throws Exception {
		try (RandomAccessFile f = new RandomAccessFile(new File(files(), name), "rw")) {
			f.seek(pos);
			for (int b : bytes)
				f.write(b);
		}
	}

	/**
	 * A single read into a zeroed array, so any bytes past the end of the file come back as 0; a
	 * missing file throws FileNotFoundException.
	 */
	static byte[] get(String name, int pos, int n) throws Exception {
		byte[] b = new byte[n];
		try (RandomAccessFile f = new RandomAccessFile(new File(files(), name), "r")) {
			f.seek(pos);
			f.read(b);
		}
		return b;
	}

	static SkinActivity open(int keyboard) {
		Intent i = new Intent();
		i.putExtra("keyboard", keyboard);
		return Start.launch(SkinActivity.class, i);
	}

	/**
	 * Idling runs the posted selection callback, so the screen's fields reflect the new position
	 * when select returns.
	 */
	static void select(SkinActivity a, int id, int position) {
		((Gallery) a.findViewById(id)).setSelection(position);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Copies the bitmap so later redraws into the same bitmap cannot change what the test
	 * compares.
	 */
	static Bitmap shown(ImageView v) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
	}

	/**
	 * Scans column by column and returns at the first exact ARGB match; a bitmap without that
	 * colour is scanned in full.
	 */
	static boolean contains(Bitmap b, int colour) {
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getPixel(x, y) == colour)
					return true;
		return false;
	}

	@Test
	public void opensThreeTabsAndRestoresTheSavedChoice() throws Exception {
		// mode 2, transparency 30, image tran_0005 little-endian, colour 1, flag 1
		put("profile.bin", 332, 2, 30, 0xb1, 0x02, 0x02, 0x7f, 0, 0, 0, 0, 1, 1);
		// Mode 2 opens on tab 0, the saved image restores as gallery position 4, colour 1 and
		// transparency 30.
		SkinActivity a = open(3);
		assertEquals(3, a.getTabHost().getTabWidget().getTabCount());
		assertEquals(0, a.getTabHost().getCurrentTab());
		assertEquals(4, ((Gallery) a.findViewById(R.id.gallery)).getSelectedItemPosition());
		assertEquals(1, ((Gallery) a.findViewById(R.id.gallery3)).getSelectedItemPosition());
		assertEquals(30, a.mSeekBar.getProgress());

		// Changing only byte 332 to mode 1 makes the screen reopen on the photo tab.
		put("profile.bin", 332, 1);
		assertEquals(1, open(3).getTabHost().getCurrentTab());
		// flag byte 343 cleared: mode 0 whatever byte 332 says, so the ordinary tab restores
		put("profile.bin", 343, 0);
		// Byte 220 holds the ordinary skin; 3 becomes gallery5's selection once that tab is shown.
		put("profile.bin", 220, 3);
		SkinActivity b = open(3);
		assertEquals(0, b.getTabHost().getCurrentTab());
		b.getTabHost().setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		assertEquals(3, ((Gallery) b.findViewById(R.id.gallery5)).getSelectedItemPosition());
	}

	@Test
	public void transparentTabRedrawsAndConfirmWritesTheRecord() throws Exception {
		// Background, then colour, then transparency must each change the preview, so each
		// snapshot is compared with the one before.
		SkinActivity a = open(3);
		Bitmap before = shown(a.mSwitcher);
		select(a, R.id.gallery, 5);
		Bitmap background = shown(a.mSwitcher);
		assertFalse(background.sameAs(before));
		select(a, R.id.gallery3, 2);
		Bitmap colour = shown(a.mSwitcher);
		assertFalse(colour.sameAs(background));
		a.mSeekBar.setProgress(90);
		assertFalse(shown(a.mSwitcher).sameAs(colour));

		// Confirm writes the twelve-byte record at 332: mode 2, transparency 90, the image bytes
		// for gallery position 5, colour 2, then flag 1.
		a.mButton1.performClick();
		assertTrue(a.isFinishing());
		assertArrayEquals(new byte[] {2, 90, (byte) 0xb2, 0x02, 0x02, 0x7f, 0, 0, 0, 0, 2, 1},
				get("profile.bin", 332, 12));
	}

	@Test
	public void eachTabUsesItsOwnGallerySelection() throws Exception {
		// Visits the photo tab first so its surface and gallery exist before the background is
		// chosen on tab 0.
		SkinActivity a = open(3);
		a.getTabHost().setCurrentTab(1);
		Start.surfaces(a);
		ShadowLooper.idleMainLooper();
		a.getTabHost().setCurrentTab(0);
		ShadowLooper.idleMainLooper();
		select(a, R.id.gallery, 5);
		// back on the photo tab, whose camera slot is chosen, a colour draws no photo
		a.getTabHost().setCurrentTab(1);
		ShadowLooper.idleMainLooper();
		// The photo tab keeps its own position 0 even though gallery 0 on tab 0 is now at 5.
		select(a, R.id.gallery4, 1);
		assertEquals(0, a.mImagePosition);
		// the ordinary tab selects skin 0; back on tab one, its background 5 is drawn and saved
		a.getTabHost().setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		a.getTabHost().setCurrentTab(0);
		ShadowLooper.idleMainLooper();
		select(a, R.id.gallery3, 2);
		a.mButton1.performClick();
		// The image bytes at 334 hold tab 0's background 5, even though the photo and ordinary
		// tabs were visited in between.
		assertArrayEquals(new byte[] {(byte) 0xb2, 0x02, 0x02, 0x7f}, get("profile.bin", 334, 4));
	}

	@Test
	public void cancelClosesWithoutWriting() throws Exception {
		SkinActivity a = open(3);
		a.mButton2.performClick();
		assertTrue(a.isFinishing());
		// File.length() is 0 for a missing file too, so this holds whether or not profile.bin was
		// created, as long as nothing was written.
		assertEquals(0, new File(files(), "profile.bin").length());
	}

	@Test
	public void keyboardPreviewsFollowTheKeyboardAndColour() throws Exception {
		// number pad: the symbol column takes the key background of each colour position
		int[] expected = {0xff646464, 0xffffffff, 0xff282828, 0xff909090};
		// Number pad (keyboard 3), which offers four colour positions.
		SkinActivity num = open(3);
		for (int c = 0; c < 4; c++) {
			select(num, R.id.gallery3, c);
			assertEquals(c, num.mColorPosition);
			Bitmap layer = num.mBitmapKeyboard;
			assertEquals(expected[c], layer.getPixel(3, layer.getHeight() / 2));
		}
		SkinActivity qwerty = open(2);
		// The qwerty keyboard offers only one colour position and draws a different keyboard
		// layer.
		assertEquals(1, ((Gallery) qwerty.findViewById(R.id.gallery3)).getCount());
		assertFalse(qwerty.mBitmapKeyboard.sameAs(num.mBitmapKeyboard));

		// arc: profile5.bin byte 304 is the skin type, 302/303 the offset and its sign
		put("profile5.bin", 302, 0, 0, 3);
		SkinActivity arc = open(1);
		assertEquals(3, arc.mArcSkinType);
		// Skin type 3 draws flat grey 78,78,78, while type 0 draws a gradient without that colour.
		assertTrue(contains(arc.mBitmapKeyboard, Color.rgb(78, 78, 78)));
		put("profile5.bin", 304, 0);
		Bitmap gradient = open(1).mBitmapKeyboard;
		assertFalse(contains(gradient, Color.rgb(78, 78, 78)));
		// A non-zero offset of 60 with sign byte 1 must change the gradient drawing.
		put("profile5.bin", 302, 60, 1);
		assertFalse(open(1).mBitmapKeyboard.sameAs(gradient));
	}

	@Test
	public void ordinaryTabSavesTheChosenSkinAndOffersDownloads() throws Exception {
		// Byte 310 = 1 marks item 2 as already present, so gallery5 item 1 offers the download
		// label and item 2 the confirm label.
		put("profile.bin", 343, 1);
		put("profile.bin", 310, 1);
		SkinActivity a = open(3);
		a.getTabHost().setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		select(a, R.id.gallery5, 1);
		assertEquals("下载", a.mButton31.getText().toString());
		select(a, R.id.gallery5, 2);
		assertEquals("确定", a.mButton31.getText().toString());
		a.mButton31.performClick();
		assertTrue(a.isFinishing());
		// Confirming item 2 writes 2 to byte 220 and clears bytes 325 and 343.
		assertArrayEquals(new byte[] {2}, get("profile.bin", 220, 1));
		assertArrayEquals(new byte[] {0}, get("profile.bin", 325, 1));
		assertArrayEquals(new byte[] {0}, get("profile.bin", 343, 1));

		// A reopened screen restores item 2, and confirming item 0 writes 0 to byte 220.
		SkinActivity b = open(3);
		b.getTabHost().setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		assertEquals(2, ((Gallery) b.findViewById(R.id.gallery5)).getSelectedItemPosition());
		select(b, R.id.gallery5, 0);
		b.mButton31.performClick();
		assertArrayEquals(new byte[] {0}, get("profile.bin", 220, 1));
	}

	@Test
	public void drawViewDrawsWhiteAndItsBackground() {
		SkinActivity a = open(3);
		// DrawView is an inner class, so it is built from the activity instance and needs mParent
		// set by hand.
		SkinActivity.DrawView v = a.new DrawView(a);
		v.mParent = a;
		v.layout(0, 0, 600, 400);
		Bitmap b = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		assertEquals(Color.WHITE, b.getPixel(5, 5));
		// With iBackID 0 the view is plain white; with a background, the top-left takes the
		// image's colour while the far corner stays white, so the image does not cover all
		// 600x400.
		v.iBackID = R.drawable.tran_0001;
		v.draw(new Canvas(b));
		assertEquals(0xffd14747, b.getPixel(5, 5));
		assertEquals(Color.WHITE, b.getPixel(595, 395));
	}
}
