/*
 * Type and value pair filled through its Builder; build returns the very instance the setters
 * wrote, not a copy, so later setter calls still change it.
 */
package com.brivotro.cris.mobile.model;

public class Enrol {

	private String type;
	private String value;

	public String getType() { return type; }
	public String getValue() { return value; }

	public static class Builder {
		private Enrol cache;

		public Builder() {
			cache = new Enrol();
		}

		public Enrol build() {
			return cache;
		}

		public Enrol.Builder setType(String type) {
			cache.type = type;
			return this;
		}

		public Enrol.Builder setValue(String value) {
			cache.value = value;
			return this;
		}
	}

}
