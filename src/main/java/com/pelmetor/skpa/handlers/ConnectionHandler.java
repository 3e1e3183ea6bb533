/*
 * Performs a blocking HTTP exchange and returns the response body as text, so callers must run it
 * off the main thread.
 */
package com.pelmetor.skpa.handlers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import org.apache.http.NameValuePair;

public class ConnectionHandler {

	// POSTs the params form-encoded; answers "" where the request fails
	public String makeService(String url, ArrayList<NameValuePair> params) {
		StringBuilder form = new StringBuilder();
		try {
			if (params != null) {
				for (NameValuePair param : params) {
					// The & goes only between pairs. For example, [(a,1),(b,"x y")] becomes
					// a=1&b=x+y, because URLEncoder turns a space into +.
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// The \A delimiter makes next() return the whole stream as one token. An empty body
			// has no token, hence the "" fallback.
			Scanner in = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A");
			return in.hasNext() ? in.next() : "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
