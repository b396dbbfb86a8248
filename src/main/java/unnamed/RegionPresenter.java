/*
 * loadRegions, enrollRegions and fetchRegions all end in send, which runs the call on an io thread
 * and reports the start, the response or the error to the attached view on the main thread.
 * fetchRegions is the same request as enrollRegions, and setView does the same as setCallback.
 */
package unnamed;

import com.brivotro.cris.mobile.client.entity.request.RegionRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.ObjectCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the district list and enrols the preferred districts. Results go to the single attached
 * view, which tells RegionResponse and EnrollRegionResponse apart by type.
 */
public class RegionPresenter extends BasePresenter {

    private ObjectCallback view;

    private final RequestManager requestManager;

    RegionPresenter(RestRepository service, RequestManager requestManager) {
        this.service = service;
        this.requestManager = requestManager;
    }

    public void loadRegions() {
        send(service.getRegion());
    }

    public void enrollRegions(RegionRequest request) {
        send(service.enrollRegion(request));
    }

    /**
     * The wildcard lets the district list and the enrolment answer share one path; both reach
     * onSuccess unchanged.
     */
    private void send(Observable<?> call) {
        Disposable disposable = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (view != null)
                        view.onRequestStarted();
                })
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable);
                        });
        // Added to the inherited disposables, which setCallback clears when given null.
        disposables.add(disposable);
    }

    /**
     * Sends the saved preferred districts again, as the start screen does once it is authorised.
     */
    public void fetchRegions(RegionRequest request) {
        enrollRegions(request);
    }

    public void setCallback(ObjectCallback view) {
        this.view = view;
        // With two calls in flight, say a load and an enrolment, both answers reach whichever view
        // is attached when they arrive; a null view clears both.
        if (view == null)
            disposables.clear();
    }

    public void setView(ObjectCallback view) {
        setCallback(view);
    }
}
