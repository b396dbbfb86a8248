package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.RestApi;

/**
 * Holds a RestApi reference in a protected field for subclasses; nothing here sets it.
 */
public class RestApiHolder {
    protected RestApi restApi;
}
