/*
 * Fetches a URL with a blocking HTTP GET and returns the whole body as UTF-8 text. It opens an
 * HttpURLConnection with 10-second connect and read timeouts and copies the stream in 4096-byte
 * chunks. Once the stream is open, the finally block closes it and disconnects.
 */
package com.blueware.agent.android.taobao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Tools {

	/**
	 * Blocking GET; returns the body decoded as UTF-8. Must not run on the main thread.
	 */
	public static String getFromNet(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// All bytes are gathered before one decode, so a multi-byte character split across two
			// chunks still decodes correctly.
			return out.toString("UTF-8");
		} finally {
			in.close();
			connection.disconnect();
		}
	}
}
