package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Gives the device's last known location: the freshest fix any enabled provider holds.
 */
public class ClientApi {

    private final Context context;

    public ClientApi(Context context) {
        this.context = context;
    }

    public QueryBuilder newQueryBuilder() {
        return new QueryBuilder();
    }

    Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            throw new IllegalStateException("No location service");
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            throw new IllegalStateException("No known location");
        }
        return best;
    }

    public class QueryBuilder {

        /**
         * Nothing needs setting up before a read; kept for the callers' two-step use.
         */
        public void prepare() {
        }

        public Query build() {
            return new Query();
        }
    }

    public class Query {

        /**
         * Emits the location, or the error (none known, or no permission), on the main thread.
         */
        public Disposable execute(Consumer<Object> onNext, Consumer<Throwable> onError) {
            return Single.fromCallable(() -> (Object) lastKnownLocation())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError);
        }
    }
}
