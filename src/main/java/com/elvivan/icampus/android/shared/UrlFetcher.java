/*
 * Each fetch call starts its own thread, and that thread reports exactly once through the handler.
 * Results are therefore handled on the handler's own thread, not on the fetch thread, and the
 * handler is the only state a fetch uses.
 */
package com.elvivan.icampus.android.shared;

import android.os.Handler;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL on a background thread and hands the handler what=2 with the body as obj, or
 * what=1 with the exception when the fetch fails.
 */
public class UrlFetcher {
	private final Handler handler;

	public UrlFetcher(Handler handler) {
		this.handler = handler;
	}

	/** GETs the URL. */
	public void fetch(final String url) {
		start(null, url, null);
	}

	/** Loads the form page, then POSTs the entity to the post URL. */
	public void fetch(String formUrl, String postUrl, HttpEntity entity) {
		start(formUrl, postUrl, entity);
	}

	private void start(final String formUrl, final String url, final HttpEntity entity) {
		new Thread() {
			public void run() {
				try {
					if (formUrl != null) {
						// The form page's body is read in full and discarded before the main
						// request is opened. An error status there ends the fetch with what=1.
						read(open(formUrl));
					}
					HttpURLConnection connection = open(url);
					if (entity != null) {
						connection.setDoOutput(true);
						connection.setRequestMethod("POST");
						// The content type comes from the entity, so an entity without one throws
						// here and is reported as what=1.
						connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
						OutputStream out = connection.getOutputStream();
						entity.writeTo(out);
						out.close();
					}
					handler.sendMessage(handler.obtainMessage(2, read(connection)));
				} catch (Exception e) {
					// Every Exception thrown above, from either request or from reading a body,
					// lands here as what=1 with the exception as obj.
					handler.sendMessage(handler.obtainMessage(1, e));
				}
			}
		}.start();
	}

	private static HttpURLConnection open(String url) throws IOException {
		return (HttpURLConnection) new URL(url).openConnection();
	}

	private static String read(HttpURLConnection connection) throws IOException {
		// A status of 400 or above throws before the body is read, so a 404 reaches the handler as
		// an IOException naming the code and the URL.
		if (connection.getResponseCode() >= 400) {
			throw new IOException("HTTP " + connection.getResponseCode() + " for " + connection.getURL());
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reads 4096-byte chunks until read returns no more bytes, then decodes the whole body as
		// UTF-8 at once, so a character split across two chunks still decodes correctly.
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString("UTF-8");
	}
}
