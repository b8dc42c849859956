/*
 * Sends each upload as one blocking HTTP POST and returns the response body as text. Every public
 * method only picks a path name and which of id, tag and body to send, then hands off to post.
 * post builds the URL from host(), adds the query, runs the request and reads the reply. The host
 * is looked up on every call, so a test can point requests elsewhere by setting the system
 * property first. Null stands for both a non-200 status and an IOException, and callers cannot
 * tell the two apart.
 */
package com.garronor.jsinputtrans;

import android.content.Context;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Uploads to the project's server. Each call is one HTTP POST to the path named after the call,
 * with the id (and tag) as query parameters and the content as the body; it returns the server's
 * answer, or null when the request fails.
 */
public class HttpEngine {
	JSTrans mMethod;
	Context mContext;

	/**
	 * The server as host[:port], from the system property jsinputtrans.server.
	 */
	static String host() {
		// Read on every call and never cached, so setting or clearing the property changes the
		// next request; the default applies only while the property is unset.
		return System.getProperty("jsinputtrans.server", "203.0.113.10");
	}

	public String uploadStat(String sID, byte[] content) {
		return post("uploadStat", sID, null, content);
	}

	public String uploadNewfeelStat(String sID, byte[] content, byte[] tag) {
		return post("uploadNewfeelStat", sID, tag, content);
	}

	public String uploadNewDiffFeel(byte[] content) {
		return post("uploadNewDiffFeel", null, null, content);
	}

	public String CreateAccount() {
		return post("CreateAccount", null, null, null);
	}

	public String uploadDiary(String sID, byte[] content) {
		return post("uploadDiary", sID, null, content);
	}

	public String uploadAnalyse(String sID, byte[] content) {
		return post("uploadAnalyse", sID, null, content);
	}

	public String uploadTa(String sID, byte[] content) {
		return post("uploadTa", sID, null, content);
	}

	public String uploadZhu1(String sID, byte[] content) {
		return post("uploadZhu1", sID, null, content);
	}

	/**
	 * sep starts as "?" and becomes "&" once an id is added. A tag alone gives ?tag=..., and id
	 * plus tag gives ?id=...&tag=.... For example, sID "a b" yields /uploadStat?id=a+b, because
	 * URLEncoder turns a space into +.
	 */
	String post(String sName, String sID, byte[] tag, byte[] content) {
		try {
			String sUrl = "http://" + host() + "/" + sName;
			String sep = "?";
			if (sID != null) {
				sUrl += sep + "id=" + URLEncoder.encode(sID, "UTF-8");
				sep = "&";
			}
			// The tag bytes are first decoded as UTF-8 text, then percent-encoded as UTF-8, so the
			// query carries the tag's characters and not raw bytes.
			if (tag != null)
				sUrl += sep + "tag=" + URLEncoder.encode(new String(tag, "UTF-8"), "UTF-8");
			HttpPost httpRequest = new HttpPost(sUrl);
			// With no content, as in CreateAccount, the POST goes out without an entity.
			if (content != null)
				httpRequest.setEntity(new ByteArrayEntity(content));
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
			// Any status other than 200, other 2xx codes included, gives the same null as a
			// network failure.
			if (httpResponse.getStatusLine().getStatusCode() != 200)
				return null;
			// EntityUtils uses the charset named in the response's content type and falls back to
			// UTF-8 only when none is given.
			return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
		} catch (IOException e) {
			// Connection failures and UnsupportedEncodingException are both IOExceptions; they are
			// printed here and fall through to the null below.
			e.printStackTrace();
		}
		return null;
	}
}
