/*
 * A verification state that wraps an EventAction so it can cross Parcel boundaries. The action is
 * written with writeParcelable and restored through this class's class loader, and equality
 * follows the wrapped action.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.events.framework.EventAction
import kotlin.jvm.JvmField

data class StartVerifyAction(val action: EventAction) : DeviceComplianceVerificationStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only works when the action object also implements Parcelable; otherwise the cast throws.
        parcel.writeParcelable(action as Parcelable, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartVerifyAction?> = object : Parcelable.Creator<StartVerifyAction?> {
            override fun createFromParcel(parcel: Parcel): StartVerifyAction? {
                // Uses this class's loader to resolve the stored action class. A null or
                // wrong-typed result makes the cast throw.
                return StartVerifyAction(parcel.readParcelable<Parcelable>(StartVerifyAction::class.java.classLoader) as EventAction)
            }


            override fun newArray(size: Int): Array<StartVerifyAction?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
