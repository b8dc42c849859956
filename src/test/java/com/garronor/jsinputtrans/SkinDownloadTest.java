/*
 * Runs the ordinary tab's skin downloads against the local HTTP server that ServerTest starts over
 * the temporary folder. Each test lays out zip archives where the screen will request them,
 * presses the download button and advances the main looper's clock. It then checks the dialog
 * title, the unpacked files and the profile.bin bytes that mark the skin. upZipFile is also called
 * directly, with folder entries and with an entry name that resolves outside the target folder.
 */
package com.garronor.jsinputtrans;

import static com.garronor.jsinputtrans.SkinActivityTest.files;
import static com.garronor.jsinputtrans.SkinActivityTest.get;
import static com.garronor.jsinputtrans.SkinActivityTest.put;
import static com.garronor.jsinputtrans.SkinActivityTest.select;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SkinDownloadTest extends ServerTest {
	/** Writes a zip holding one entry of random bytes, so that its size is about size. */
	static byte[] zip(File f, String entry, int size) throws Exception {
		// Seeding Random with size makes the data repeatable for each size, and random bytes
		// barely compress, so the zip is close to size bytes.
		f.getParentFile().mkdirs();
		byte[] data = new byte[size];
		new Random(size).nextBytes(data);
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
			z.putNextEntry(new ZipEntry(entry));
			z.write(data);
		}
		return data;
	}

	static SkinActivity ordinaryTab() {
		SkinActivity a = SkinActivityTest.open(3);
		a.getTabHost().setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		return a;
	}

	static String title() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void blueSkinDownloadsTwentyArchives() throws Exception {
		// Index 0 is left unused so that data[i] matches blue<i>.zip.
		byte[][] data = new byte[21][];
		// Twenty archives, blue1.zip to blue20.zip under demo/androidskin/blue, of 301 to 320
		// bytes so that each has distinct content.
		for (int i = 1; i <= 20; i++)
			data[i] = zip(new File(tmp.getRoot(), "demo/androidskin/blue/blue" + i + ".zip"), "b" + i + ".png", 300 + i);
		SkinActivity a = ordinaryTab();
		select(a, R.id.gallery5, 1);
		a.mButton31.performClick();
		// The progress dialog appears on the click, before any looper time passes, with its title
		// at 0%.
		assertTrue(title().startsWith("正在下载皮肤，已完成0%"));
		// Five seconds of looper time are enough for all twenty downloads and the final title.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

		assertEquals("皮肤下载完成", title());
		for (int i = 1; i <= 20; i++) {
			// Archives 1 to 10 unpack into blue/drawable and 11 to 20 into blue/drawableh.
			File f = new File(files(), "blue/" + (i <= 10 ? "drawable" : "drawableh") + "/b" + i + ".png");
			assertArrayEquals(data[i], Files.readAllBytes(f.toPath()));
		}
		assertArrayEquals(new byte[] {1}, get("profile.bin", 221, 1));
		assertArrayEquals(new byte[] {1}, get("profile.bin", 220, 1));
		assertArrayEquals(new byte[] {0}, get("profile.bin", 325, 1));
		// Byte 343 is set just before pressing OK, to show that the OK button clears it and then
		// finishes the screen.
		put("profile.bin", 343, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertArrayEquals(new byte[] {0}, get("profile.bin", 343, 1));
		assertTrue(a.isFinishing());
	}

	@Test
	public void greenPinkAndBlackSkinsDownloadBothArchives() throws Exception {
		// Indexed by gallery5 position, so 0 and 1 are unused here.
		String[] colour = {null, null, "green", "pink", "black"};
		// Offset and expected byte pairs: green marks 310 and sets 220 to 2, pink marks 311 and
		// sets 220 to 3, black sets 324 and 325 to 1.
		int[][] flags = {null, null, {310, 1, 220, 2, 325, 0}, {311, 1, 220, 3, 325, 0}, {324, 1, 325, 1}};
		for (int id = 2; id <= 4; id++) {
			String c = colour[id];
			File dir = new File(tmp.getRoot(), "skins/androidskin/" + c);
			// Each skin has a low archive and a high (h) archive; the check after 100 ms expects
			// the progress title still on screen.
			byte[] low = zip(new File(dir, c + "skin.zip"), "k.png", 40000);
			byte[] high = zip(new File(dir, c + "skinh.zip"), "k.png", 50000);
			SkinActivity a = ordinaryTab();
			select(a, R.id.gallery5, id);
			assertEquals("下载", a.mButton31.getText().toString());
			a.mButton31.performClick();
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			assertTrue(title().startsWith("正在下载皮肤"));
			ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

			assertEquals("皮肤下载完成", title());
			assertArrayEquals(low, Files.readAllBytes(new File(files(), c + "/drawable/k.png").toPath()));
			assertArrayEquals(high, Files.readAllBytes(new File(files(), c + "/drawableh/k.png").toPath()));
			// The downloaded zips must be removed from the files folder once they are unpacked.
			assertFalse(new File(files(), c + ".zip").exists());
			assertFalse(new File(files(), c + "h.zip").exists());
			for (int k = 0; k < flags[id].length; k += 2)
				assertEquals(c + " byte " + flags[id][k], flags[id][k + 1], get("profile.bin", flags[id][k], 1)[0]);
		}
	}

	@Test
	public void upZipFileMakesFoldersAndRefusesEntriesOutsideTheFolder() throws Exception {
		File z = new File(tmp.getRoot(), "folders.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(z))) {
			// A folder entry comes first, so unpacking has to create icons/ before writing a.png
			// into it.
			out.putNextEntry(new ZipEntry("icons/"));
			out.putNextEntry(new ZipEntry("icons/a.png"));
			out.write(7);
		}
		SkinActivity.upZipFile(z, new File(tmp.getRoot(), "unpacked").getPath());
		assertArrayEquals(new byte[] {7}, Files.readAllBytes(new File(tmp.getRoot(), "unpacked/icons/a.png").toPath()));

		z = new File(tmp.getRoot(), "evil.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(z))) {
			// An entry whose name climbs out of the target folder.
			out.putNextEntry(new ZipEntry("../outside.png"));
			out.write(1);
		}
		File target = new File(tmp.getRoot(), "skin/drawable");
		try {
			SkinActivity.upZipFile(z, target.getPath());
			// Reaching this line means no ZipException was raised.
			fail("no ZipException");
		} catch (ZipException expected) {
		}
		assertFalse(new File(tmp.getRoot(), "skin/outside.png").exists());
		// list() would be null for a missing folder, so this also requires the target to exist and
		// be empty after the refused entry.
		assertEquals(0, target.list().length);
	}
}
