/*
 * Declares no members; RevealLinearLayout implements it as a marker type.
 */
package com.brivotro.cris.mobile.utils.reveal;

public interface Revealable {
}
