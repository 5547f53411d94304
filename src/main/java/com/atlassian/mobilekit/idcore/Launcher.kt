/*
 * Starts activities on behalf of an Activity, a platform Fragment or an AndroidX Fragment through
 * one type. The target is held weakly, and each call resolves it and then dispatches on its
 * runtime type. Once the target is collected, launches do nothing and context is null.
 */
package com.atlassian.mobilekit.idcore

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference
import androidx.fragment.app.Fragment as AndroidXFragment

public class Launcher private constructor(private val target: WeakReference<out Any>) {

    /**
     * For fragments this is the host activity, which is null while the fragment is detached.
     */
    public val context: Context?
        get() = when (val launcher = target.get()) {
            is Activity -> launcher
            is Fragment -> launcher.activity
            is AndroidXFragment -> launcher.activity
            else -> null
        }

    /**
     * With no else branch, an unknown or cleared target is silently ignored.
     */
    public fun launch(intent: Intent) {
        when (val launcher = target.get()) {
            is Activity -> launcher.startActivity(intent)
            is Fragment -> launcher.startActivity(intent)
            is AndroidXFragment -> launcher.startActivity(intent)
        }
    }

    public fun launchActivity(intent: Intent) {
        when (val launcher = target.get()) {
            is Activity -> launcher.startActivity(intent)
            is Fragment -> launcher.startActivity(intent)
            is AndroidXFragment -> launcher.startActivity(intent)
        }
    }

    /**
     * The result returns to the wrapped object's onActivityResult, tagged with requestCode.
     */
    public fun launch(intent: Intent, requestCode: Int) {
        when (val launcher = target.get()) {
            is Activity -> launcher.startActivityForResult(intent, requestCode)
            is Fragment -> launcher.startActivityForResult(intent, requestCode)
            is AndroidXFragment -> launcher.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * These factories are the only way to build a Launcher.
     */
    public companion object {
        @JvmStatic
        public fun from(activity: Activity): Launcher = Launcher(WeakReference(activity))

        @JvmStatic
        public fun from(fragment: Fragment): Launcher = Launcher(WeakReference(fragment))

        @JvmStatic
        public fun from(supportFragment: AndroidXFragment): Launcher = Launcher(WeakReference(supportFragment))
    }
}
