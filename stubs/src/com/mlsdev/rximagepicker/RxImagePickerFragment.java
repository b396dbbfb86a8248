/*
 * Part of the RxImagePicker stand-in (the library is not served by any registry): the headless
 * fragment that starts the picker activity and hands its result to the waiting subject.
 */
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.subjects.PublishSubject;

public class RxImagePickerFragment extends Fragment {

    static final String TAG = "RxImagePickerFragment";
    private static final int REQUEST_CAMERA = 7301;
    private static final int REQUEST_GALLERY = 7302;

    private Sources source;
    private PublishSubject<Uri> subject;

    static RxImagePickerFragment newInstance(Sources source, PublishSubject<Uri> subject) {
        RxImagePickerFragment fragment = new RxImagePickerFragment();
        fragment.source = source;
        fragment.subject = subject;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null || subject == null) {
            // Recreated without its subscriber: nobody waits for a result.
            remove();
            return;
        }
        if (source == Sources.CAMERA) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri == null && requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                uri = saveThumbnail((Bitmap) data.getExtras().get("data"));
            }
            if (uri != null) {
                subject.onNext(uri);
            }
        }
        subject.onComplete();
        remove();
    }

    /**
     * Without an output file the camera returns a small bitmap; it is written to the cache
     * directory so that it can be handed on as a file Uri.
     */
    private Uri saveThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getActivity().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
