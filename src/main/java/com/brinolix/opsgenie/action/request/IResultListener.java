/*
 * Callback that receives the caller's own context object along with either the parsed response or
 * a wrapped request error.
 */
package com.brinolix.opsgenie.action.request;

import com.brinolix.opsgenie.error.OpsGenieRequestError;

public interface IResultListener<T, S> {

    public void onSuccess(T requestedWith, S response);

    public void onError(T requestedWith, OpsGenieRequestError volleyError);
}
