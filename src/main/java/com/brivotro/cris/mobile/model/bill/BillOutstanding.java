/*
 * Declares an empty class with no fields, methods or Parcel support.
 */
package com.brivotro.cris.mobile.model.bill;

public class BillOutstanding {
}
