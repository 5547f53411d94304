/*
 * Fetcher for list results whose response arrives wrapped, as a Wrapper of items. It replaces the
 * request callback so that success unwraps the list and turns a null list into an empty one. For
 * alert list wrappers it also stores the wrapper's time zone info on the application. Queueing,
 * registry removal and cancel checks follow GenericFetcher.
 */
package com.brinolix.opsgenie.action.prefetch;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.action.request.IResultListener;
import com.brinolix.opsgenie.beans.Wrapper;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.error.OpsGenieRequestError;

import java.util.ArrayList;
import java.util.List;

public class GenericListFetcher<T> extends GenericFetcher<List<T>> {
    private static final String TAG = "ListFetcher";

    public GenericListFetcher(String key) {
        super(key);
    }

    /**
     * Returns the raw IResultListener type because the callback takes Wrapper<T> responses while
     * the parent's callback expects List<T>.
     */
    public IResultListener getListener() {
        this.fetching = true;
        return new IResultListener<Void, Wrapper<T>>() {
            @Override
            public void onSuccess(Void requestedWith, Wrapper<T> response) {
                FETCHERS.remove(key);
                if (!canceled && OpsGenieApplication.getContext() != null) {
                    result = response.getList();
                    // Only alert list responses carry time zone info; other wrappers skip this
                    // step.
                    if (response instanceof Alert.AlertListWrapper) {
                        String timeZoneInfo = ((Alert.AlertListWrapper) response).getTimeZoneInfo();
                        OpsGenieApplication.setTimeZoneInfo(timeZoneInfo);
                    }
                    // A null list becomes an empty one so listeners and later getObjectAsync calls
                    // get a non-null result.
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    fetching = false;
                    for (PrefetchResultListener<List<T>> listener : listeners) {
                        listener.onPrefetchSuccess(result);
                    }
                }
                listeners.clear();
            }

            @Override
            public void onError(Void requestedWith, OpsGenieRequestError _error) {
                FETCHERS.remove(key);
                // The previous result is left in place here, but getObjectAsync only returns a
                // result while error is null, so the error is reported.
                if (!canceled && OpsGenieApplication.getContext() != null) {
                    error = _error;
                    fetching = false;
                    for (PrefetchResultListener<List<T>> listener : listeners) {
                        listener.onPrefetchError(_error);
                    }
                }
                listeners.clear();
            }
        };
    }
}
