/*
 * Base for tests that need the app's server. Before each test it clears the static image list and
 * starts a JDK HTTP server on localhost:8765. The server answers each path from served and logs
 * each request URI, and it is stopped after each test. Helpers turn off the network, take the next
 * started intent and run the main looper until a condition holds.
 */
package com.tortalia.funny_messages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Serves what a test puts in {@link #served} at the server URL that strings.xml names. */
abstract class Served {
	static final String BASE = "http://localhost:8765";
	final Map<String, byte[]> served = new HashMap<>();
	/**
	 * Copy-on-write because the server's handler thread adds to this list while the test thread
	 * reads it.
	 */
	final List<URI> requests = new CopyOnWriteArrayList<>();
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// The list is static and would otherwise carry one test's images into the next.
		GlobalVar.images_arraylist.clear();
		server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI());
			byte[] body = served.get(exchange.getRequestURI().getPath());
			// A missing path gets a 404 with -1 as the length, which means no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static void noNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Runs the main looper while background work goes on, until done holds (at most ten seconds). */
	static boolean runUntil(BooleanSupplier done) throws InterruptedException {
		// 400 rounds of 25 ms make the 10,000 ms limit; idling runs the callbacks that background
		// work has posted.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		assertTrue(runUntil(done));
	}
}
