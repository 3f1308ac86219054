/*
 * Builds and runs one HTTPS GET request. Query parameters are joined onto the base URL, headers
 * stored by addHeader are set on the connection, and execute returns the status code with the body
 * read as UTF-8 text. Headers must be added before execute, which reads the header map when it
 * runs. Keys and values are appended as given, without URL encoding.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

public class HttpGetRequest {

	private final String baseUrl;
	private final Map<String, String> queryParams;
	private final Map<String, String> headers;

	public HttpGetRequest(String baseUrl, Map<String, String> queryParams) {
		this.baseUrl = baseUrl;
		this.queryParams = queryParams;
		this.headers = new HashMap<>();
	}

	private String buildQuery(Map<String, String> queryParams) {
		StringBuilder builder = new StringBuilder();
		Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
		// An empty map gives an empty string, which appendQuery treats as nothing to add.
		if (!iterator.hasNext()) {
			return "";
		}
		Map.Entry<String, String> first = iterator.next();
		// A null value becomes empty, so {a=1, b=null} gives "a=1&b=". Pair order follows the
		// map's iteration order.
		builder.append(
				first.getKey() + "=" + (first.getValue() != null ? first.getValue() : ""));
		while (iterator.hasNext()) {
			Map.Entry<String, String> next = iterator.next();
			builder.append("&" + next.getKey() + "=" + (next.getValue() != null ? next.getValue() : ""));
		}
		return builder.toString();
	}

	private String appendQuery(String baseUrl, Map<String, String> queryParams) {
		final String query = buildQuery(queryParams);
		if (query.isEmpty()) {
			return baseUrl;
		}

		// An existing query is extended with '&', so "x?y=1" plus "a=1" gives "x?y=1&a=1". A URL
		// that already ends in '&' gets no second one.
		if (baseUrl.contains("?")) {
			return baseUrl + (baseUrl.endsWith("&") ? query : "&" + query);
		} else {
			return baseUrl + "?" + query;
		}
	}

	private String readStream(InputStream stream) throws IOException {
		Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
		char[] buffer = new char[1024 * 8];
		StringBuilder builder = new StringBuilder();
		int read;
		while ((read = reader.read(buffer)) != -1) {
			builder.append(buffer, 0, read);
		}
		return builder.toString();
	}

	public HttpResponse execute() throws IOException {
		HttpsURLConnection connection = null;
		InputStream in = null;
		String baseUrl = this.baseUrl;
		int responseCode = -1;
		String response = null;
		try {
			baseUrl = appendQuery(baseUrl, queryParams);
			CrashlyticsLogger.getInstance().verbose("GET Request URL: " + baseUrl);
			// The cast requires an https URL; a plain http URL throws ClassCastException here.
			connection = (HttpsURLConnection) new URL(baseUrl).openConnection();
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("GET");

			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.addRequestProperty(header.getKey(), header.getValue());
			}

			connection.connect();
			// For error statuses, getInputStream throws IOException. The exception then propagates
			// after cleanup and no response is returned.
			responseCode = connection.getResponseCode();
			in = connection.getInputStream();
			if (in != null) {
				response = readStream(in);
			}
		} finally {
			if (in != null) {
				in.close();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return new HttpResponse(responseCode, response);
	}

	public HttpGetRequest addHeader(String key, String value) {
		headers.put(key, value);
		return this;
	}
}
