package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;

/**
 * The scanner's view is built in code and binds nothing; without this class ButterKnife would use
 * the base binding, which requires a center_toolbar that the full-screen scanner does not have.
 */
public class QrScanFragment_ViewBinding implements Unbinder {

  public QrScanFragment_ViewBinding(QrScanFragment target, View source) {
  }

  @Override
  public void unbind() {
  }
}
