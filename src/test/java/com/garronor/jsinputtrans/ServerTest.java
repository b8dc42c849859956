/*
 * Base class that, around every test, starts SkinServer on a free port serving the test's
 * temporary folder and points jsinputtrans.server at it. Afterwards it stops the server and clears
 * the property.
 */
package com.garronor.jsinputtrans;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Runs each test against the server stand-in, serving a fresh folder, with the app pointed at it. */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the server's address.
		server = SkinServer.start(0, tmp.getRoot());
		System.setProperty("jsinputtrans.server", "127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.clearProperty("jsinputtrans.server");
	}
}
