/*
 * Volley request that carries a caller context and a result listener. It delegates body parsing to
 * a pluggable parser and keeps a static registry of requests that are still in flight. doRequest
 * enqueues the request and registers it; delivering a response, delivering an error or cancelling
 * removes it again. Successes go straight to the listener unless the request was cancelled. Errors
 * are classified by Volley error type, HTTP response presence and device connectivity into a
 * connection or server error with a user-facing message, and unexpected ones are also logged as
 * exceptions. Headers come from ParameterHelper, and the body is either the form parameters or a
 * raw JSON string.
 */
package com.brinolix.opsgenie.action.request.volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.action.handler.user.LoginHandler;
import com.brinolix.opsgenie.action.request.IResultListener;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.error.OpsGenieRequestConnectionError;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.error.OpsGenieRequestServerError;
import com.brinolix.opsgenie.util.ErrorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpsGenieRequest<T, S> extends Request<S> {

    public static final String NO_CONNECTION_ERROR = "There is no connection available";
    public static final String LOGIN_FAILED_YOUR_ACCOUNT_IS_SUSPENDED = "Your account is suspended";
    public static final String LOGIN_FAILED_INVALID_USERNAME_OR_PASSWORD = "Invalid username";
    public static final String PARSE_ERROR = "Unable to parse response";
    public static final String NETWORK_ERROR = "Can not connect to OpsGenie, make sure you are connected to internet";
    public static final String AUTHORIZATION_ERROR = "Authorization failed";
    public static final String TIMEOUT_ERROR = "Request timed out";
    /**
     * Static registry of requests enqueued by doRequest and not yet delivered, failed or
     * cancelled; cancelAllRequests and hasLoginRequest read it.
     */
    public static List<OpsGenieRequest> requests = new ArrayList<OpsGenieRequest>();
    private static final String TAG = "OpsGenieRequest";

    /**
     * Normal by default; setHighPriority raises it to IMMEDIATE so Volley's queue takes it ahead
     * of normal requests.
     */
    Priority priority = Priority.NORMAL;

    Map<String, String> params = null;
    protected final IResultListener<T, S> resultListener;
    protected T requestedWith;
    private String jsonBody;
    private IResponseParser<S> responseParser;

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setHighPriority() {
        priority = Priority.IMMEDIATE;
    }

    public OpsGenieRequest(int method, String url, final T requestedWith, final IResultListener<T, S> resultListener, IResponseParser<S> responseParser) {
        // No Volley error listener is passed, because deliverError is overridden and reports
        // errors through resultListener instead.
        super(method, url, null);
        setShouldCache(false);
        // Initial timeout of 30000 ms, up to 2 retries and a backoff multiplier of 2.
        // DefaultRetryPolicy adds timeout times multiplier on each retry, so the attempts time out
        // at 30000, 90000 and 270000 ms.
        setRetryPolicy(new DefaultRetryPolicy(30000, 2, 2));
        this.requestedWith = requestedWith;
        this.resultListener = resultListener;
        this.responseParser = responseParser;
    }

    public OpsGenieRequest(String url, final T requestedWith, final IResultListener<T, S> resultListener, IResponseParser<S> responseParser) {
        this(Method.POST, url, requestedWith, resultListener, responseParser);
    }

    @Override
    protected Response<S> parseNetworkResponse(NetworkResponse response) {
        return responseParser.parseNetworkResponse(response);
    }

    public IResponseParser<S> getResponseParser() {
        return responseParser;
    }

    public void doRequest() {
        // A request cancelled before dispatch is neither enqueued nor registered.
        if (!isCanceled()) {
            VolleyRequestQueue.getRequestQueue().add(this);
            requests.add(this);
        }
    }

    public IResultListener<T, S> getResultListener() {
        return resultListener;
    }

    public T getRequestedWith() {
        return requestedWith;
    }

    @Override
    protected void deliverResponse(S response) {
        // Deregisters first, so the registry no longer holds this request even if the listener
        // throws.
        requests.remove(this);
        // A null response is logged as an exception but still passed to the listener.
        if (response == null) {
            ErrorUtil.logException(TAG, "response is null, request" + this);
        }
        // Results for cancelled requests are dropped silently.
        if (!isCanceled()) {
            resultListener.onSuccess(requestedWith, response);
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // Deregisters before any early return, so cancelled requests also leave the registry.
        requests.remove(this);
        super.deliverError(volleyError);
        if (isCanceled()) {
            return;
        }
        // These defaults describe a connection error with no HTTP response and no error report;
        // the branches below override them.
        boolean isConnectionError = true;
        String errorString = "";
        String rawResponse = "No HttpResponse";
        int errorCode = 0;
        boolean isSendErrorReport = false;
        boolean isNetworkAvailable = isNetworkAvailable();
        if (volleyError == null) {
            errorString += "Error: N/A.";
            isSendErrorReport = true;
            Log.w(TAG, "error: " + errorString + rawResponse);
        } else {
            String response = "";
            errorString += "Error:" + volleyError.getClass().getSimpleName();
            if (volleyError.networkResponse != null) {
                response = new String(volleyError.networkResponse.data);
                rawResponse = "HttpResponse{data='" + response + "', code='" + volleyError.networkResponse.statusCode + "', headers='" + volleyError.networkResponse.headers + "'}";
                errorCode = volleyError.networkResponse.statusCode;
            }
            Log.w(TAG, "error: " + volleyError.toString() + rawResponse);
            // This branch comes first, so any error without an HTTP response, except parse and
            // timeout errors, lands here, including NetworkError subclasses. The NetworkError
            // branch below therefore only sees errors that carry a response. For example, with the
            // device offline the message becomes NO_CONNECTION_ERROR followed by "Error:" and the
            // error's class name.
            if (volleyError.networkResponse == null && !(volleyError instanceof ParseError) && !(volleyError instanceof TimeoutError)) {
                if (isNetworkAvailable) {
                    isSendErrorReport = true;
                } else {
                    errorString = NO_CONNECTION_ERROR + " " + errorString;
                }
            } else if (volleyError instanceof ParseError) {
                isSendErrorReport = true;
                errorString = PARSE_ERROR;
            } else if (volleyError instanceof NetworkError) {
                if (isNetworkAvailable) {
                    isSendErrorReport = true;
                    errorString = NETWORK_ERROR + " " + errorString;
                } else {
                    errorString = NO_CONNECTION_ERROR + " " + errorString;
                }
            } else if (volleyError instanceof ServerError) {
                if (response.length() > 0) {
                    errorString = response;
                }
                isConnectionError = false;
            } else if (volleyError instanceof AuthFailureError) {
                if (response.length() > 0) {
                    errorString = response;
                }
                // For example, a 401 whose body contains "authenticate" yields
                // AUTHORIZATION_ERROR, then "Please logout and login", then the body text.
                if (response.toLowerCase().contains("authenticate") && errorCode == 401) {
                    errorString = "Please logout and login " + errorString;
                }
                errorString = AUTHORIZATION_ERROR + " " + errorString;
                isConnectionError = false;
            } else if (volleyError instanceof TimeoutError) {
                errorString = TIMEOUT_ERROR;
            } else {
                //UNKNOWN ERROR
                if (isNetworkAvailable) {
                    isSendErrorReport = true;
                } else {
                    errorString = NO_CONNECTION_ERROR + " " + errorString;
                }
            }
        }
        OpsGenieRequestError toBeDispatched;
        // The subclass tells listeners whether the failure was on the connection or was an answer
        // from the server.
        if (isConnectionError) {
            toBeDispatched = new OpsGenieRequestConnectionError(errorString, this.toString(), rawResponse, errorCode, volleyError);
        } else {
            toBeDispatched = new OpsGenieRequestServerError(errorString, this.toString(), rawResponse, errorCode, volleyError);
        }
        toBeDispatched.setNetworkAvailable(isNetworkAvailable);
        // The listener is notified before the report is logged.
        resultListener.onError(requestedWith, toBeDispatched);
        if (isSendErrorReport) {
            report(volleyError, toBeDispatched);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ParameterHelper.getHeaders();
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    protected void report(final VolleyError volleyError, final OpsGenieRequestError error) {
        boolean toBeReported = true;
        // Wrong-credential and suspended-account login failures are expected outcomes, so they are
        // not logged as exceptions; all other reported errors are.
        if (volleyError instanceof AuthFailureError && volleyError.networkResponse != null) {
            String response = new String(volleyError.networkResponse.data);
            if (response.contains(LOGIN_FAILED_INVALID_USERNAME_OR_PASSWORD) || response.contains(LOGIN_FAILED_YOUR_ACCOUNT_IS_SUSPENDED)) {
                toBeReported = false;
            }
        }
        if(toBeReported){
            ErrorUtil.logException(TAG,error);
        }
    }

    private boolean isNetworkAvailable() {
        // Uses the application context's ConnectivityManager; false when there is no active
        // network or it is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) OpsGenieApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void cancelAllRequests() {
        // Copies the registry first, because each cancel() removes itself from requests, and
        // changing the list while iterating it directly would throw
        // ConcurrentModificationException.
        List<OpsGenieRequest> toBeRemoved = new ArrayList<>();

        for(OpsGenieRequest request : requests) {
            toBeRemoved.add(request);
        }

        for(OpsGenieRequest request : toBeRemoved) {
            request.cancel();
        }
    }

    @Override
    public void cancel() {
        // Deregisters here, because a cancelled request may never reach deliverResponse or
        // deliverError.
        requests.remove(this);
        super.cancel();
    }

    @Override
    public String toString() {
        // Headers and params fall back to empty strings if reading them throws, for example when
        // params is null and the HashMap copy fails.
        String headers = "";
        String params = "";
        try {
            headers = getHeaders().toString();
        } catch (Throwable e) {

        }
        try {
            Map<String, String> clonedMap = new HashMap<String, String>(getParams());
            // The copy has the "password" parameter removed, so it never appears in logs or in
            // error reports built from toString.
            clonedMap.remove("password");
            params = clonedMap.toString();
        } catch (Throwable e) {
        }
        return getClass().getSimpleName() + "{method=" + getMethod() + ", url=" + getUrl() + ", headers=" + headers + ", params=" + params + "}";
    }

    public static boolean hasLoginRequest() {
        for (OpsGenieRequest request : requests) {
            // A login is recognised by the type of its listener, not by its URL.
            if(request.resultListener instanceof LoginHandler) {
                return true;
            }
        }
        return false;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // String.getBytes() without an argument encodes with the platform default charset.
        return jsonBody == null ? super.getBody() : jsonBody.getBytes();
    }

    @Override
    public String getBodyContentType() {
        // The content type follows the body choice: JSON when jsonBody is set, otherwise Volley's
        // form encoding.
        return jsonBody == null ? super.getBodyContentType() : "application/json";
    }

    public void setJsonBody(final String jsonBody) {
        this.jsonBody = jsonBody;
    }
}
