/*
 * Shares one in-flight fetch per key among several callers. A fetcher registers itself in a static
 * map under its key. getListener marks it as fetching and returns the request callback. While
 * fetching, getObjectAsync queues listeners. When the callback fires, the fetcher leaves the map,
 * stores the result or error, notifies the queued listeners and empties the queue. Later
 * getObjectAsync calls get the stored value straight away. cancel stops any further delivery.
 */
package com.brinolix.opsgenie.action.prefetch;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.action.request.IResultListener;
import com.brinolix.opsgenie.error.OpsGenieRequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericFetcher<T> {
    private static final String TAG = "GenericFetcher";

    /**
     * Static registry shared by every fetcher type; creating a fetcher with a key already present
     * replaces the earlier entry.
     */
    protected static final Map<String, GenericFetcher> FETCHERS = new HashMap<>();

    /**
     * Listeners waiting for the request in flight; emptied after each outcome.
     */
    protected final List<PrefetchResultListener<T>> listeners = new ArrayList<>();

    protected T result;
    protected OpsGenieRequestError error;
    protected boolean fetching;

    protected boolean canceled = false;

    protected final String key;

    public GenericFetcher(String key) {
        this.key = key;
        FETCHERS.put(key, this);
    }

    /**
     * No callback happens when the fetcher is canceled or the app context is null. When not
     * fetching and neither result nor error is set, for example before getListener was ever
     * called, the listener is dropped without any callback.
     */
    public void getObjectAsync(PrefetchResultListener<T> listener) {
        if (canceled || OpsGenieApplication.getContext() == null) return;

        if (fetching) {
            listeners.add(listener);
        } else if (error == null && result != null) {
            listener.onPrefetchSuccess(result);
        }else if(error != null){
            listener.onPrefetchError(error);
        }
    }

    /**
     * Sets fetching before returning the callback, so getObjectAsync calls made between now and
     * the response queue their listeners instead of finding nothing.
     */
    public IResultListener<Void, T> getListener() {
        this.fetching = true;
        return new IResultListener<Void, T>() {
            @Override
            public void onSuccess(Void requestedWith, T response) {
                // Leaves the registry whether or not canceled, so getFetcher no longer finds it;
                // holders of a reference still see its stored result.
                FETCHERS.remove(key);

                if (!canceled && OpsGenieApplication.getContext() != null) {
                    result = response;
                    fetching = false;
                    for (PrefetchResultListener<T> listener : listeners) {
                        listener.onPrefetchSuccess(result);
                    }
                }
                // Cleared even when canceled, so queued listeners are released rather than called
                // later.
                listeners.clear();
            }

            @Override
            public void onError(Void requestedWith, OpsGenieRequestError _error) {
                FETCHERS.remove(key);

                if (!canceled && OpsGenieApplication.getContext() != null) {
                    // Result is nulled so later getObjectAsync calls report the error, not an old
                    // value.
                    result = null;
                    fetching = false;
                    error = _error;
                    for (PrefetchResultListener<T> listener : listeners) {
                        listener.onPrefetchError(_error);
                    }
                }
                listeners.clear();
            }
        };
    }

    public void cancel() {
        canceled = true;
    }

    public static GenericFetcher getFetcher(String tag) {
        return FETCHERS.get(tag);
    }

    /**
     * Cancels every registered fetcher, then empties the registry.
     */
    static void cancelAllFetchers() {
        for (GenericFetcher fetcher : FETCHERS.values()) {
            fetcher.cancel();
        }
        FETCHERS.clear();
    }


    /**
     * Keys are collected first and removed after the loop, because removing from the HashMap while
     * iterating its values would throw ConcurrentModificationException. E.g. prefix "list" cancels
     * "list_open" and "list_closed" but not "user".
     */
    static void cancelFetchersWithPrefix(String includeKeyPrefix) {
        List<String> keysToRemove = new ArrayList<>();
        for (GenericFetcher fetcher : FETCHERS.values()) {
            if (fetcher.key.startsWith(includeKeyPrefix)) {
                fetcher.cancel();
                keysToRemove.add(fetcher.key);
            }
        }

        for (String key : keysToRemove) {
            FETCHERS.remove(key);
        }
    }
}
