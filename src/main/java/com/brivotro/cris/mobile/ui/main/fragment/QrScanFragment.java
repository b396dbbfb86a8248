/*
 * Shows a full-screen ZBar camera scanner, hands each decoded text to the registered
 * ScanResultListener and then presses back on the host activity. The camera runs only between
 * onResume and onPause, with this fragment as the scanner's result handler.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivotro.cris.mobile.ui.common.BaseFragment;

import java.util.Objects;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class QrScanFragment extends BaseFragment implements ZBarScannerView.ResultHandler {

    private ZBarScannerView scannerView;
    ScanResultListener resultListener;

    public interface ScanResultListener {
        void onResult(String value);
    }

    public void setResultListener(ScanResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void handleResult(Result rawResult) {
        rawResult.getContents();

        // resultListener must be set through setResultListener before a code is scanned, or this
        // call throws a NullPointerException.
        resultListener.onResult(rawResult.getContents());

        // requireNonNull throws if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Programmatically initialize the scanner view
        scannerView = new ZBarScannerView(getActivity());

        return scannerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set on every resume, before the camera starts, so decoded results reach
        // handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
