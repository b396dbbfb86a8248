/*
 * Stand-in for the MLSDev RxImagePicker library (not served by any registry): asks the system's
 * camera or gallery app for one image and emits its Uri.
 */
package com.mlsdev.rximagepicker;

import android.app.FragmentManager;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Each request adds a headless RxImagePickerFragment to the given FragmentManager, which starts
 * the picker and gets its result. The Observable emits the picked image's Uri and completes, or
 * just completes when the user backs out. The caller asks for the permissions it needs.
 */
public final class RxImagePicker {

    private final FragmentManager fragmentManager;

    private RxImagePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxImagePicker with(FragmentManager fragmentManager) {
        return new RxImagePicker(fragmentManager);
    }

    public Observable<Uri> requestImage(Sources source) {
        PublishSubject<Uri> subject = PublishSubject.create();
        fragmentManager.beginTransaction()
                .add(RxImagePickerFragment.newInstance(source, subject), RxImagePickerFragment.TAG)
                .commitAllowingStateLoss();
        return subject;
    }
}
