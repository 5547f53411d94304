/*
 * Reads a Parcelable typed by the reified T, using the class-checked overload on API 33 and later,
 * and the deprecated untyped one before that.
 */
package com.atlassian.mobilekit.androidextensions

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

inline fun <reified T : Parcelable> Parcel.readParcelable(): T? = if (Build.VERSION.SDK_INT >= 33) {
    readParcelable(Parcelable::class.java.classLoader, T::class.java)
} else {
    @Suppress("DEPRECATION") readParcelable(Parcelable::class.java.classLoader)
}
