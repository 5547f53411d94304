/*
 * Holds the single, lazily created Volley request queue that every OpsGenieRequest is added to. It
 * also offers helpers to add any request, cancel every queued request, and reset the process-wide
 * default cookie handler.
 */
package com.brinolix.opsgenie.action.request.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brinolix.opsgenie.OpsGenieApplication;

import java.net.CookieManager;

public class VolleyRequestQueue {
    private static final String TAG = "VolleyRequestQueue";
    private static final Object INSTANCE_LOCK = new Object();
    protected Context context;
    private static RequestQueue httpRequestQueue;

    protected static RequestQueue getRequestQueue() {
        synchronized (INSTANCE_LOCK) {
            // Creation happens under INSTANCE_LOCK, so concurrent first calls build only one
            // queue.
            if (httpRequestQueue == null) {
                httpRequestQueue = Volley.newRequestQueue(OpsGenieApplication.getContext());
                // The disk cache is cleared when the queue is created, so no cached responses
                // survive from earlier runs.
                httpRequestQueue.getCache().clear();
            }
        }
        return httpRequestQueue;
    }

    public static Request add(final Request request) {
        return getRequestQueue().add(request);
    }
    public static void clearCookies() {
        // Installs a new, empty CookieManager as the JVM-wide default handler, so cookies held by
        // the previous default handler are no longer used.
        java.net.CookieManager manager = new java.net.CookieManager();
        CookieManager.setDefault(manager);
    }

    public static void cancelAll() {
        // The filter accepts every request, so every request in the queue is cancelled.
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

}
