/*
 * Callbacks for an action's lifecycle: before and after the remote load, success with the subject
 * T and the updated result S, and request errors.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.error.OpsGenieRequestError;

public interface IActionListener<T,S> {
    public abstract void beforeRemoteDataLoad();
    public abstract void afterRemoteDataLoad();
    public abstract void onSuccess(T requestedWith, S updated);
    void onRequestError(OpsGenieRequestError error);
}
