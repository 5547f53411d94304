/*
 * Declares a memberless marker interface whose type parameter must be Parcelable.
 */
package com.brinolix.opsgenie.util

import android.os.Parcelable

interface FragmentResult<P : Parcelable>
