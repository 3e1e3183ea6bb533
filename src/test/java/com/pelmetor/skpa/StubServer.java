/*
 * Keeps the chosen port in the stub.port system property, which marks the server as started for
 * later calls in the same JVM. Every call re-applies the proxy settings, which a test may have
 * changed.
 */
package com.pelmetor.skpa;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/* Starts the studio directory stand-in, stubs/StudioServer.java, once a run, and points the app's HTTP at it. */
class StubServer {

	static void start() throws Exception {
		String port = System.getProperty("stub.port");
		if (port == null) {
			ServerSocket free = new ServerSocket(0);
			port = String.valueOf(free.getLocalPort());
			free.close();
			Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"stubs/StudioServer.java", port).inheritIO().start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			// Waits up to 300 × 100 ms, about 30 seconds, for the port to accept connections. If
			// it never does, start returns anyway.
			for (int i = 0; i < 300; i++) {
				try {
					new Socket("127.0.0.1", Integer.parseInt(port)).close();
					break;
				} catch (IOException notYet) {
					Thread.sleep(100);
				}
			}
			System.setProperty("stub.port", port);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}
}
