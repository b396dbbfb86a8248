/*
 * Stand-in for the MLSDev RxImagePicker library (not served by any registry): asks the system's
 * camera or gallery app for one image and emits its Uri.
 */
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The request goes out through a headless fragment added to the given FragmentManager; its
 * result comes back there. The Observable emits the picked image's Uri and completes, or just
 * completes when the user backs out. A camera photo that comes back only as a thumbnail is saved
 * to the app's cache and emitted as a file Uri. The caller asks for the permissions it needs.
 */
public final class RxImagePicker {

    private static final String TAG = "RxImagePicker";

    private final FragmentManager fragmentManager;

    private RxImagePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxImagePicker with(FragmentManager fragmentManager) {
        return new RxImagePicker(fragmentManager);
    }

    public Observable<Uri> requestImage(Sources source) {
        PickerFragment fragment = (PickerFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickerFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment.request(source);
    }

    /**
     * Starts the pick and hands its result to the waiting subject. Public with a no-argument
     * constructor so the system can re-create it.
     */
    public static class PickerFragment extends Fragment {

        private static final int REQUEST_PICK = 4311;

        private PublishSubject<Uri> subject;

        public PickerFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        Observable<Uri> request(Sources source) {
            if (subject != null) {
                subject.onComplete();
            }
            subject = PublishSubject.create();
            Intent intent;
            if (source == Sources.CAMERA) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            startActivityForResult(intent, REQUEST_PICK);
            return subject;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || subject == null) {
                return;
            }
            PublishSubject<Uri> pending = subject;
            subject = null;
            Uri uri = resultCode == Activity.RESULT_OK ? resultUri(data) : null;
            if (uri != null) {
                pending.onNext(uri);
            }
            pending.onComplete();
        }

        private Uri resultUri(Intent data) {
            if (data == null) {
                return null;
            }
            if (data.getData() != null) {
                return data.getData();
            }
            Bundle extras = data.getExtras();
            Object thumbnail = extras == null ? null : extras.get("data");
            if (!(thumbnail instanceof Bitmap) || getActivity() == null) {
                return null;
            }
            File file = new File(getActivity().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Log.w(TAG, "Could not save the camera image", e);
                return null;
            }
            return Uri.fromFile(file);
        }
    }
}
