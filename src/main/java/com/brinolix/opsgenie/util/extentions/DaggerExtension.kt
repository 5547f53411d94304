/*
 * Injects activities, fragments, services and broadcast receivers through the application's
 * AppDelegate, using either its unauthenticated or its authenticated Android injector. Each
 * component type has a matching pair of functions. initializerInjects exposes the delegate's
 * InitializerInjects from any Context.
 */
package com.brinolix.opsgenie.util.extentions

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brinolix.opsgenie.AppDelegate
import com.brinolix.opsgenie.di.component.InitializerInjects

/**
 * The hard cast throws ClassCastException if the application is not an AppDelegate, and the same
 * holds for the service and receiver variants.
 */
fun <T : AppCompatActivity> T.injectUnauthenticated() {
    (application as (AppDelegate))
        .androidInjector()
        .inject(this)
}

fun <T : AppCompatActivity> T.injectAuthenticated() {
    (application as (AppDelegate))
        .authenticatedAndroidInjector()
        .inject(this)
}


fun <T : Fragment> T.injectUnauthenticated() {
    (activity?.application as? (AppDelegate))?.let {
        it.androidInjector()?.inject(this)
    }
}

fun <T : Fragment> T.injectAuthenticated() {
    (activity?.application as? (AppDelegate))?.let {
        it.authenticatedAndroidInjector()?.inject(this)
    }
}

fun <T : Service> T.injectUnauthenticated() {
    (application as (AppDelegate))
        .androidInjector()
        .inject(this)
}

fun <T : Service> T.injectAuthenticated() {
    (application as (AppDelegate))
        .authenticatedAndroidInjector()
        .inject(this)
}

/**
 * Receivers have no application property, so the passed context's application context is cast
 * instead.
 */
fun <T : BroadcastReceiver> T.injectUnauthenticated(context: Context) {
    (context.applicationContext as (AppDelegate))
        .androidInjector()
        .inject(this)
}

fun <T : BroadcastReceiver> T.injectAuthenticated(context: Context) {
    (context.applicationContext as (AppDelegate))
        .authenticatedAndroidInjector()
        .inject(this)
}

fun Context.initializerInjects(): InitializerInjects {
    return (applicationContext as AppDelegate).initializerInjects()
}
