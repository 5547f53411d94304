package com.atlassian.mobilekit.androidextensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
/**
 * This object contains a collection of utility methods all related to work with the Bundle class, these are here
 * to provide compatibility with versions of Android prior to Tiramisu.  On Tiramisu and above the typed getters
 * are used, older versions fall back to the untyped ones.
 */
object BundleCompat {

    /**
     * An inline function for getting a Parcelable object from the passed in bundle.
     */
    inline fun <reified T: Parcelable> getParcelable(bundle: Bundle?, key: String): T? {
        // The typed getter exists only from Tiramisu on. Older releases have only the untyped
        // overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getParcelable(key, T::class.java)
        } else {
            // Here the type is only inferred and not checked, so a stored value of another type
            // fails only where it is used as T.
            bundle?.getParcelable(key)
        }
    }

    /**
     * An inline function for getting an ArrayList of T where T is a Parcelable object.
     */
    inline fun <reified T: Parcelable> getParcelableArrayList(bundle: Bundle?, key: String): ArrayList<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getParcelableArrayList(key, T::class.java)
        } else {
            bundle?.getParcelableArrayList(key)
        }
    }

    /**
     * An inline function for getting a Serializable object from bundle.
     */
    inline fun <reified T: Serializable> getSerializable(bundle: Bundle?, key: String): T? {
        // A null bundle yields null on both paths.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable(key, T::class.java)
        } else {
            // T is reified, so this cast is checked and throws ClassCastException on a mismatch.
            // Type arguments of T itself are erased and not checked.
            bundle?.getSerializable(key) as T?
        }
    }
}
