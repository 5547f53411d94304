/*
 * Parcelable base for screen states, so they can be written to saved state.
 */
package com.brinolix.opsgenie.base.internal.ui.viewmodel

import android.os.Parcelable

abstract class BaseState : Parcelable
