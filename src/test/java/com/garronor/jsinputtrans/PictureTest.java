/*
 * Drives the photo paths of SkinActivity and TransActivity under Robolectric and checks the files
 * they leave in /sdcard/garronor, in the app's files folder and in profile.bin. Each test
 * snapshots the listings of garronor and garronor/image first, so added() reports only files the
 * test produced and cleanup deletes exactly those. The screens take their captured photo from a
 * JPEG in a temporary folder, named to them through the jsinputtrans.picture property. A test can
 * overwrite that file to make a capture fail to decode.
 */
package com.garronor.jsinputtrans;

import static com.garronor.jsinputtrans.SkinActivityTest.files;
import static com.garronor.jsinputtrans.SkinActivityTest.get;
import static com.garronor.jsinputtrans.SkinActivityTest.put;
import static com.garronor.jsinputtrans.SkinActivityTest.select;
import static com.garronor.jsinputtrans.SkinActivityTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Gallery;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The picture jobs; they write under /sdcard/garronor as the code does, and remove what they wrote. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	static final File SDCARD = new File("/sdcard");
	static final File GARRONOR = new File("/sdcard/garronor");
	/**
	 * The trans photo button treats this file's presence as the card being present. Setup refuses
	 * to run if one already exists, because cleanup deletes it unconditionally.
	 */
	static final File MARK = new File(GARRONOR, "cusciku2.bin");
	/**
	 * Cleanup removes /sdcard, garronor and garronor/image only when /sdcard was absent before the
	 * test, so existing folders are left alone.
	 */
	boolean hadSdcard;
	List<String> before;
	byte[] picture;

	@Before
	public void writePicture() throws Exception {
		hadSdcard = SDCARD.exists();
		assertFalse("a real " + MARK + " would be removed by this test", MARK.exists());
		before = all();
		// a landscape picture
		Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		// The 400 and 300 come back in the assertions: saved photo-tab pictures are 300 wide and
		// keyboardHeight*400/surfaceHeight tall.
		b.eraseColor(Color.RED);
		File f = tmp.newFile("picture.jpg");
		try (FileOutputStream os = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, os);
		}
		picture = Files.readAllBytes(f.toPath());
		// Points the screens at this file; photoTabSurvivesPhotosAndPicturesThatDoNotDecode later
		// overwrites it with three bytes so the capture cannot decode.
		System.setProperty("jsinputtrans.picture", f.getPath());
	}

	/**
	 * Lists one level of garronor and of garronor/image. list() returns null for a missing folder,
	 * which is skipped, so all() also works before the card folders exist.
	 */
	static List<String> all() {
		List<String> out = new ArrayList<>();
		for (File d : new File[] {GARRONOR, new File(GARRONOR, "image")}) {
			String[] l = d.list();
			if (l != null)
				for (String n : l)
					out.add(new File(d, n).getPath());
		}
		return out;
	}

	/**
	 * The image folder is dropped from the difference because a save may create it. A first save
	 * therefore shows as just [/sdcard/garronor/image/<n>.jpg].
	 */
	static List<String> added(List<String> before) {
		List<String> now = all();
		now.removeAll(before);
		now.remove(new File(GARRONOR, "image").getPath());
		return now;
	}

	@After
	public void removeWhatWasWritten() {
		// The order matters: files go before folders, because File.delete fails on a folder that
		// still holds entries.
		System.clearProperty("jsinputtrans.picture");
		MARK.delete();
		for (String p : added(before))
			new File(p).delete();
		if (!hadSdcard) {
			new File(GARRONOR, "image").delete();
			GARRONOR.delete();
			SDCARD.delete();
		}
	}

	@Test
	public void photoTabTakesSelectsAndConfirmsAPhoto() throws Exception {
		// Makes the card root exist so the photo-tab save below has somewhere to write.
		SDCARD.mkdirs();
		// Twelve bytes from offset 332: mode 0 in byte 332 and the flag in byte 343 (332+11) set
		// to 1.
		put("profile.bin", 332, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1);
		SkinActivity a = SkinActivityTest.open(3);
		a.getTabHost().setCurrentTab(1);
		// The photo tab's SurfaceView is created only when the tab is shown, so its callbacks are
		// fired here; Start.surfaces skips views it has already handled.
		Start.surfaces(a);
		ShadowLooper.idleMainLooper();
		Gallery g2 = (Gallery) a.findViewById(R.id.gallery2);
		// Gallery size before the shot; the new photo should be appended as item count and become
		// the selection.
		int count = g2.getCount();
		// Confirming before any photo is taken must leave the screen open.
		a.mButton21.performClick();
		assertFalse(a.isFinishing());

		a.mButton23.performClick();
		ShadowLooper.idleMainLooper();
		List<String> saved = added(before);
		assertEquals(1, saved.size());
		String path = saved.get(0);
		assertTrue(path.matches("/sdcard/garronor/image/\\d+\\.jpg"));
		Bitmap photo = BitmapFactory.decodeFile(path);
		assertEquals(300, photo.getWidth());
		// For example, a keyboard height of 200 on a 400-high surface gives 200*400/400 = 200
		// rows.
		assertEquals(a.mKeyboardHeight * 400 / a.mSurface.getHeight(), photo.getHeight());
		assertEquals(count + 1, g2.getCount());
		assertEquals(count, g2.getSelectedItemPosition());
		assertEquals(count, a.mImagePosition);
		Bitmap preview = shown(a.mSwitcher2);
		// Moving seek bar 2 must redraw the preview, so the copy taken above must differ from the
		// new one.
		a.mSeekBar2.setProgress(10);
		assertFalse(shown(a.mSwitcher2).sameAs(preview));

		// A second confirm, now with a photo selected, finishes the screen and writes the records
		// checked below.
		a.mButton21.performClick();
		assertTrue(a.isFinishing());
		// The confirmed photo is copied byte for byte into the app's backpic.jpg.
		assertArrayEquals(Files.readAllBytes(new File(path).toPath()),
				Files.readAllBytes(new File(files(), "backpic.jpg").toPath()));
		byte[] p = path.getBytes();
		// imagepath.bin holds a one-byte length followed by the path bytes; a 30-byte path gives
		// 30 and then those 30 bytes.
		assertArrayEquals(new byte[] {(byte) p.length}, get("imagepath.bin", 0, 1));
		assertArrayEquals(p, get("imagepath.bin", 1, p.length));
		// Byte 332 becomes mode 1 and byte 333 the seek bar value 10, while flag byte 343 stays 1.
		assertArrayEquals(new byte[] {1, 10}, get("profile.bin", 332, 2));
		assertArrayEquals(new byte[] {1}, get("profile.bin", 343, 1));

		// A fresh screen reads those records back and reopens on the photo tab with the same
		// gallery item selected.
		SkinActivity b = SkinActivityTest.open(3);
		assertEquals(1, b.getTabHost().getCurrentTab());
		assertEquals(count, ((Gallery) b.findViewById(R.id.gallery2)).getSelectedItemPosition());
	}

	@Test
	public void photoTabSurvivesPhotosAndPicturesThatDoNotDecode() throws Exception {
		// Puts an unreadable file among the saved photos so the gallery has to list one that
		// cannot decode.
		new File(GARRONOR, "image").mkdirs();
		Files.write(new File(GARRONOR, "image/broken.jpg").toPath(), new byte[] {1, 2, 3});
		SkinActivity a = SkinActivityTest.open(3);
		a.getTabHost().setCurrentTab(1);
		Start.surfaces(a);
		ShadowLooper.idleMainLooper();
		// The +1 is there because gallery position 0 is the camera slot, so the photo at list
		// index i appears at position i+1.
		int broken = a.mImagePaths.indexOf(new File(GARRONOR, "image/broken.jpg").getPath()) + 1;
		select(a, R.id.gallery2, broken);
		assertEquals(broken, a.mImagePosition);
		// Changing transparency and colour while the broken photo is selected must not throw.
		a.mSeekBar2.setProgress(20);
		select(a, R.id.gallery4, 1);

		// Back to the camera slot; the picture file is then replaced with three non-JPEG bytes so
		// the next capture cannot decode.
		select(a, R.id.gallery2, 0);
		List<String> files = all();
		Files.write(new File(tmp.getRoot(), "picture.jpg").toPath(), new byte[] {4, 5, 6});
		a.mButton23.performClick();
		ShadowLooper.idleMainLooper();
		// A failed decode shows the not-saved toast, opens no confirm dialog and leaves the card
		// listing unchanged.
		assertEquals("未保存照片", ShadowToast.getTextOfLatestToast());
		assertFalse(a.mAlerdialog2.isShowing());
		assertEquals(files, all());
	}

	@Test
	public void aCameraHeldElsewhereCrashesNeitherScreen() throws Exception {
		// The camera is opened here first so that the screens find it already held.
		Camera held = Camera.open();
		// Mode 1 with flag 1 makes the skin screen open directly on the photo tab, which the next
		// assertion checks.
		put("profile.bin", 332, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1);
		SkinActivity a = SkinActivityTest.open(3);
		assertEquals(1, a.getTabHost().getCurrentTab());
		a.mButton23.performClick();
		ShadowLooper.idleMainLooper();
		// With no camera, pressing capture must not create the confirm dialog at all.
		assertNull(a.mAlerdialog2);
		TransActivity t = trans();
		// Presses every trans button in layout order; none may throw, and afterwards no file may
		// have been added.
		for (Button b : TransActivityTest.buttons(t))
			b.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, added(before).size());
		held.release();
	}

	/**
	 * A minimal trans intent: empty text and height 100, with begin and end left at their
	 * defaults.
	 */
	static TransActivity trans() {
		Intent i = new Intent();
		i.putExtra("one", "");
		i.putExtra("height", 100);
		return Start.launch(TransActivity.class, i);
	}

	@Test
	public void transPhotoButtonSavesOnlyWithTheCard() throws Exception {
		// The marker makes the card count as present, so the photo button saves the picture's
		// unchanged bytes as garronor/<digits>.jpg.
		GARRONOR.mkdirs();
		MARK.createNewFile();
		TransActivity a = trans();
		Button photo = TransActivityTest.buttons(a).get(0);
		photo.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("已将照片保存到SD卡/jinshou文件夹", ShadowToast.getTextOfLatestToast());
		List<String> saved = added(before);
		// The marker was created by the test, not by the save, so it is taken out before counting.
		saved.remove(MARK.getPath());
		assertEquals(1, saved.size());
		assertTrue(saved.get(0).matches("/sdcard/garronor/\\d+\\.jpg"));
		assertArrayEquals(picture, Files.readAllBytes(new File(saved.get(0)).toPath()));

		// Once the marker is gone, the same click shows the no-card toast and writes nothing,
		// although garronor itself still exists.
		MARK.delete();
		new File(saved.get(0)).delete();
		photo.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("未找到sd卡，未保存照片", ShadowToast.getTextOfLatestToast());
		assertEquals(0, added(before).size());
	}

	@Test
	public void transCaptureBackgroundSavesOrCancels() throws Exception {
		// Mode 2 in byte 332 before opening; cancel must leave it unchanged.
		put("profile.bin", 332, 2);
		byte[] old = {1, 2, 3};
		// A pre-existing background, which the capture must move to backpic2.jpg before writing
		// the new one.
		Files.write(new File(files(), "backpic.jpg").toPath(), old);
		TransActivity a = trans();
		List<Button> b = TransActivityTest.buttons(a);
		// Button 2 captures a background; the first two buttons then switch to save and cancel.
		b.get(2).performClick();
		ShadowLooper.idleMainLooper();
		assertArrayEquals(old, Files.readAllBytes(new File(files(), "backpic2.jpg").toPath()));
		Bitmap back = BitmapFactory.decodeFile(new File(files(), "backpic.jpg").getPath());
		int h = surfaceHeight(a);
		assertEquals(300, back.getWidth());
		// Height 100 comes from the intent; on a 200-high surface this would be 100*400/200 = 200.
		assertEquals(100 * 400 / h, back.getHeight());
		assertEquals(R.drawable.trans_save, shadowOf(b.get(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.trans_cancel, shadowOf(b.get(1).getBackground()).getCreatedFromResId());

		// Cancel keeps byte 332 at 2, puts the old bytes back in backpic.jpg, restores the photo
		// and flash buttons and keeps the screen open.
		b.get(1).performClick();
		assertArrayEquals(new byte[] {2}, get("profile.bin", 332, 1));
		assertArrayEquals(old, Files.readAllBytes(new File(files(), "backpic.jpg").toPath()));
		assertEquals(R.drawable.trans_photo, shadowOf(b.get(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.trans_flash, shadowOf(b.get(1).getBackground()).getCreatedFromResId());
		assertFalse(a.isFinishing());

		// Capturing again and pressing save sets mode 1 and finishes the screen.
		b.get(2).performClick();
		ShadowLooper.idleMainLooper();
		b.get(0).performClick();
		assertArrayEquals(new byte[] {1}, get("profile.bin", 332, 1));
		assertTrue(a.isFinishing());
	}

	/**
	 * Takes the first SurfaceView in depth-first order, the camera preview whose height the saved
	 * size is scaled by.
	 */
	static int surfaceHeight(TransActivity a) {
		return Start.find(a.getWindow().getDecorView(), SurfaceView.class, new ArrayList<>()).get(0).getHeight();
	}
}
