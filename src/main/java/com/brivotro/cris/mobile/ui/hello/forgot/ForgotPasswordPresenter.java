/*
 * Sends a forgot-password request through the repository on the io scheduler and delivers start,
 * success and failure to the attached BasicActionCallback on the main thread. Each subscription
 * joins the inherited disposables, and setView(null) clears them, so detaching the view cancels
 * any request in flight.
 */
package com.brivotro.cris.mobile.ui.hello.forgot;

import com.brivotro.cris.mobile.client.entity.request.ForgotPassRequest;
import com.brivotro.cris.mobile.ui.common.BasicActionCallback;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgotPasswordPresenter extends BasePresenter {

  private BasicActionCallback view;

  ForgotPasswordPresenter(RestRepository svc){
    this.service = svc;
  }

  public void requestReset(ForgotPassRequest request) {
    disposables.add(service.forgotPassword(request).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
      // Every callback checks view, since it may be detached between subscribing and the result.
      if (view != null) {
        view.onRequestStarted();
      }
    }).subscribe(basicResponse -> {
      if (view != null) {
        view.onSuccess(basicResponse);
      }
    }, throwable -> {
      if (view != null) {
        view.onError(throwable);
      }
    }));
  }

  public void setView(BasicActionCallback view) {
    this.view = view;
    if (view == null) {
      disposables.clear();
    }
  }
}
