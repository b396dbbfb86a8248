/*
 * Splits a deep-link Uri into scheme, host, path and a query map; being Serializable it can be
 * stored or passed whole.
 */
package com.brivotro.cris.mobile.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.HtmlHelper;

public class DeepLinkMapping implements Serializable {

	private String scheme;
	private String host;
	private String path;
	private HashMap<String, String> query;

	public DeepLinkMapping(String scheme, String host, String path, HashMap<String, String> query) {
		this.scheme = scheme;
		this.host = host;
		this.path = path;
		this.query = query;
	}

	public static DeepLinkMapping map(Uri uri) {
		HashMap<String, String> query = new HashMap<>();
		// getQueryParameter returns the first value of a repeated key, so a link ending ?a=1&a=2
		// maps a to 1; opaque URIs throw on getQueryParameterNames.
		for (String key : uri.getQueryParameterNames()) query.put(key, uri.getQueryParameter(key));
		return new DeepLinkMapping(uri.getScheme(), uri.getHost(), uri.getPath(), query);
	}

	public String getHost() { return host; }
	public String getPath() { return path; }
	public HashMap<String, String> getQuery() { return query; }
	public String getScheme() { return scheme; }

	/**
	 * The query map is left out of the printed form.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = HtmlHelper.newStringBuilder("DeepLinkMapping{scheme='");
		sb.append(scheme).append('\'');
		sb.append(", host='").append(host).append('\'');
		sb.append(", path='").append(path).append('\'');
		sb.append('}');

		return sb.toString();
	}
}
