/*
 * Holds one process-wide application Context: setContext stores the application context of its
 * argument, and getContext returns null until setContext has been called.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.content.Context;

public class ApplicationContextHolder {

    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

}
