/*
 * Runs the change-password call for a BasicCallback view. changePassword subscribes to the
 * repository on an io thread and delivers the result on the main thread. It relays loading,
 * success and error to the view only while one is attached, and it adds each subscription to the
 * shared disposables.
 */
package com.brivotro.cris.mobile.ui.hello.change;

import com.brivotro.cris.mobile.client.entity.request.ChangePassRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.BasicCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ChangePasswordPresenter extends BasePresenter {

  private BasicCallback view;

  ChangePasswordPresenter(RestRepository repository) {
    this.service = repository;
  }

  public void changePassword(ChangePassRequest request) {

    final Disposable disposable = service.changePassword(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable1 -> {
          // doOnSubscribe runs before the request starts, so onLoading always comes before
          // onSuccess or onError.
          if (view != null) {
            view.onLoading();
          }
        })
        .subscribe(this::showSuccess, this::showError);
    disposables.add(disposable);
  }

  private void showError(Throwable throwable) {
    if (view != null) {
      view.onError(throwable);
    }
  }

  private void showSuccess(BasicResponse basicResponse) {
    if (view != null) {
      view.onSuccess(basicResponse);
    }
  }

  // Detaching the view drops all pending subscriptions.
  public void attachView(BasicCallback view) {
    this.view = view;
    if (view == null) {
      disposables.clear();
    }
  }
}
