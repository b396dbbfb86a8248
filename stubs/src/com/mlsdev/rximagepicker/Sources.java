/*
 * Stand-in for the MLSDev RxImagePicker library's Sources (library not served by any registry):
 * where RxImagePicker gets an image from.
 */
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA,
    GALLERY
}
