/*
 * Receives a prefetch outcome: the value on success, otherwise the request error.
 */
package com.brinolix.opsgenie.action.prefetch;

import com.brinolix.opsgenie.error.OpsGenieRequestError;

public interface PrefetchResultListener<T> {
    void onPrefetchSuccess(T result);
    void onPrefetchError(OpsGenieRequestError error);
}
