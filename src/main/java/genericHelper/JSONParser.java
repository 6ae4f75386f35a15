/*
 * Does one blocking HTTP exchange per call and returns the parsed JSON body; callers such as
 * RegisterAppActivity run it on a background executor.
 */
package genericHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends form-encoded parameters to a URL, in the body for POST or in the query for GET, and reads
 * the reply as a JSON object.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) throws IOException, JSONException {
		StringBuilder form = new StringBuilder();
		// Joins pairs as name=value with '&' and URL-encodes both sides, so [(a, "x y"), (b, "1")]
		// gives a=x+y&b=1.
		for (NameValuePair pair : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection;
		// The method match is exact and case-sensitive; anything other than "POST", including
		// "post", goes out as a query-string GET.
		if (method.equals("POST")) {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
		} else {
			// With no params the URL still gets a trailing '?'.
			connection = (HttpURLConnection) new URL(url + "?" + form).openConnection();
		}
		try {
			// An error status makes getInputStream throw IOException, and a body that is not a
			// JSON object throws JSONException; both reach the caller after disconnect has run.
			return new JSONObject(GenericHelper.convertStreamToString(connection.getInputStream()));
		} finally {
			connection.disconnect();
		}
	}
}
