package com.brivotro.cris.mobile.model;

/**
 * One entry of the ID-document type spinner, such as (1, "New IC"). Built only in code.
 */
public class Enroll {

	private int id;
	private String type;

	public Enroll(int id, String type) {
		this.id = id;
		this.type = type;
	}

	public int getId() { return id; }
	public String getType() { return type; }

}
