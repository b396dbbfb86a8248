/*
 * Proceed flag plus user; the flag getter boxes the primitive, so it never returns null.
 */
package com.brivotro.cris.mobile.model;

public class AcceptPdpa {

	private boolean can_proceed;
	private User user;

	public Boolean getCan_proceed() { return can_proceed; }
	public User getUser() { return user; }

}
