package com.tortalia.funny_messages;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request with its params as a query string and parses the reply as JSON; a failed request
 * or a reply that is not JSON gives an empty object.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : params) {
				query.append(query.length() == 0 ? "?" : "&")
						.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
			conn.setRequestMethod(method);
			try (InputStream in = conn.getInputStream()) {
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
				return new JSONObject(scanner.hasNext() ? scanner.next() : "");
			}
		} catch (IOException | JSONException e) {
			Log.e("JSONParser", "Request to " + url + " failed", e);
			return new JSONObject();
		}
	}
}
