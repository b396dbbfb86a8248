/*
 * Path and Uri pair for a picture, set through setters or the Builder, whose build returns the
 * same object it filled, not a copy; it is not Parcelable.
 */
package com.brivotro.cris.mobile.model;

import android.net.Uri;

public class Image {
	private String path;
	private Uri uri;

	public String getPath() { return path; }
	public Uri getUri() { return uri; }

	public void setPath(String path) { this.path = path; }
	public void setUri(Uri uri) { this.uri = uri; }

	public static class Builder {
		private Image cache;

		public Builder() { cache = new Image(); }

		public Image build() { return cache; }

		public Builder setPath(String path) {
			cache.path = path;
			return this;
		}

		public Builder setUri(Uri uri) {
			cache.uri = uri;
			return this;
		}
	}
}
