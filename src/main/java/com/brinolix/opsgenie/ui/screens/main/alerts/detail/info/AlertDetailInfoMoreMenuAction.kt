/*
 * Actions for the alert detail info "more" menu, made Parcelable so one can travel in a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.os.Parcel
import android.os.Parcelable

enum class AlertDetailInfoMoreMenuAction(val title: String) : Parcelable {

	Share(title = "Share");

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		out: Parcel,
		flags: Int
	) {
		// Only the constant name is written. createFromParcel reads it back with valueOf, which
		// throws if no constant has that name. The !! throws if the string is null.
		out.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<AlertDetailInfoMoreMenuAction> {

		override fun createFromParcel(source: Parcel): AlertDetailInfoMoreMenuAction {
			return valueOf(source.readString()!!)
		}

		override fun newArray(size: Int): Array<AlertDetailInfoMoreMenuAction?> {
			return arrayOfNulls(size)
		}
	}
}
