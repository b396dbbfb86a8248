/*
 * Declares an interface with no methods, so implementing it adds no required behaviour.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter;

public abstract interface AdapterCallback {
}
