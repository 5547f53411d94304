/*
 * Holds the results of a device compliance check as a Parcelable value, so they can be passed
 * between Android components in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order. Booleans travel as 0/1 ints, and the optional
 * version is preceded by a presence flag. Changing one side without the other shifts every later
 * field.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * By default every block or problem flag is false, every compliant flag is true, and there is no
 * minimum version.
 */
data class DeviceComplianceInfo(
   val blockInstantApp: Boolean = false,
   val instantAppKey: String? = null,
   val hasStalePolicy: Boolean = false,
   val isLocalAuthCompliant: Boolean = true,
   val minOSComplianceVersion: Int? = null,
   val isStorageGood: Boolean = true,
   val deviceEncryptionActive: Boolean = true,
   val deviceEncryptionEnableSecureStartup: Boolean = false,
   val deviceEncryptionPolicyManagerNotFound: Boolean = false,
   val deviceEncryptionUnsupported: Boolean = false,
   val blockCompromisedDevice: Boolean = false,
   val blockDeviceDueToHardwareBackedKeyStoreAbsence: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DeviceComplianceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceInfo = with(parcel) {
            DeviceComplianceInfo(
               readInt() != 0,
               readString(),
               readInt() != 0,
               readInt() != 0,
               readInt().let {
                  // A nonzero flag means a version int follows; zero means null. For example,
                  // version 26 is stored as two ints: 1, then 26.
                  if (it != 0) { readInt() } else {
                      null
                  }
               },
               readInt() != 0,
               readInt() != 0,
               readInt() != 0,
               readInt() != 0,
               readInt() != 0,
               readInt() != 0,
               readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceComplianceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (blockInstantApp) { 1 } else { 0 })
        // Parcel.writeString accepts null, and readString returns it as null.
        parcel.writeString(instantAppKey)
        parcel.writeInt(if (hasStalePolicy) { 1 } else { 0 })
        parcel.writeInt(if (isLocalAuthCompliant) { 1 } else { 0 })
        // This mirrors the read: it writes flag 1 plus the value, or 0 alone for null.
        minOSComplianceVersion.also {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeInt(if (isStorageGood) { 1 } else { 0 })
        parcel.writeInt(if (deviceEncryptionActive) { 1 } else { 0 })
        parcel.writeInt(if (deviceEncryptionEnableSecureStartup) { 1 } else { 0 })
        parcel.writeInt(if (deviceEncryptionPolicyManagerNotFound) { 1 } else { 0 })
        parcel.writeInt(if (deviceEncryptionUnsupported) { 1 } else { 0 })
        parcel.writeInt(if (blockCompromisedDevice) { 1 } else { 0 })
        parcel.writeInt(if (blockDeviceDueToHardwareBackedKeyStoreAbsence) { 1 } else { 0 })
    }

}
