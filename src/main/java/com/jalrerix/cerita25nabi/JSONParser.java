/*
 * Builds a UTF-8 form-encoded string from the given pairs, sends it over a fresh HttpURLConnection
 * either as a POST body or appended to the URL as a GET query, and parses the whole reply as one
 * JSONObject. Nothing is kept between calls, and any method string other than exactly "POST" is
 * sent as GET.
 */
package com.jalrerix.cerita25nabi;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

	// Sends params form-encoded (as the body for POST, as the query for GET) and reads the answer as JSON.
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) throws IOException, JSONException {
		StringBuilder query = new StringBuilder();
		for (NameValuePair p : params) {
			// Pairs are joined with '&', so [(m, statistik), (pack, x)] becomes
			// "m=statistik&pack=x".
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=');
			// A null value still writes the name, giving "name=" with an empty value.
			if (p.getValue() != null) {
				query.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
		}
		boolean post = method.equals("POST");
		HttpURLConnection conn = (HttpURLConnection) new URL(post ? url : url
				+ "?" + query).openConnection();
		if (post) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.getOutputStream().write(query.toString().getBytes("UTF-8"));
		}
		// The "\\A" delimiter makes the whole stream one token, and an empty body becomes "",
		// which JSONObject rejects with JSONException.
		Scanner s = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
		String answer = s.hasNext() ? s.next() : "";
		s.close();
		return new JSONObject(answer);
	}
}
