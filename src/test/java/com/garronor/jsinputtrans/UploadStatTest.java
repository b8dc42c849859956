/*
 * Tests that each UploadStat type and the HttpEngine calls reach the server and leave the records
 * it keeps in the folder tmp.getRoot() names. Each upload runs on its own thread and is joined
 * before the next one starts, so the server numbers the records in type order.
 */
package com.garronor.jsinputtrans;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

public class UploadStatTest extends ServerTest {
	static void upload(int type) throws Exception {
		UploadStat u = new UploadStat();
		u.iType = type;
		u.sID = "user 7";
		u.sContent = ("content " + type).getBytes("UTF-8");
		u.sTag = "tag&1".getBytes("UTF-8");
		u.start();
		u.join();
	}

	@Test
	public void eachTypeReachesTheServer() throws Exception {
		String[] names = {"uploadStat", "uploadNewfeelStat", "uploadNewDiffFeel", "CreateAccount", null,
				"uploadDiary", "uploadAnalyse", "uploadTa", "uploadZhu1"};
		for (int type = 0; type <= 8; type++)
			upload(type);
		// Nine types are expected to leave seven records. Type 3 makes an account instead, and
		// type 4 has no name.
		assertEquals(7, new File(tmp.getRoot(), "uploads").list().length);
		int n = 0;
		for (int type = 0; type <= 8; type++) {
			if (type == 3 || type == 4)
				continue;
			// Only type 1 is expected to keep its tag, and type 2 loses its id. For example, type
			// 5 is the fourth record, 4-uploadDiary, holding id=user 7, an empty tag and content
			// 5.
			String id = type == 2 ? "" : "user 7";
			String tag = type == 1 ? "tag&1" : "";
			File f = new File(tmp.getRoot(), "uploads/" + (++n) + "-" + names[type]);
			assertEquals("id=" + id + "\ntag=" + tag + "\n\ncontent " + type,
					new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		}
		assertArrayEquals(new String[] {"1"}, new File(tmp.getRoot(), "accounts").list());
	}

	@Test
	public void createAccountCountsUpAndADownServerGivesNull() throws Exception {
		new File(tmp.getRoot(), "accounts").mkdirs();
		new File(tmp.getRoot(), "accounts/41").createNewFile();
		HttpEngine e = new HttpEngine();
		// Account 41 already exists, so the counting goes on from there.
		assertEquals("42", e.CreateAccount());
		assertEquals("43", e.CreateAccount());
		assertEquals("1", e.uploadTa("me", new byte[] {1}));

		int port;
		// Port 0 picks a free port, and closing the socket leaves nothing listening on it, so both
		// calls below are expected to fail and give null.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("jsinputtrans.server", "127.0.0.1:" + port);
		assertNull(e.uploadStat("me", new byte[] {1}));
		assertNull(e.CreateAccount());
	}
}
