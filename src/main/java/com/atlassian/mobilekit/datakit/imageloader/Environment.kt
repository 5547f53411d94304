/*
 * Wraps the Android owners that can scope an image request, Context, Fragment or View, in one
 * closed type.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

sealed class Environment {
    class AndroidContext(val value: Context): Environment()
    class AndroidFragment(val value: Fragment): Environment()
    class AndroidView(val value: View): Environment()
}
