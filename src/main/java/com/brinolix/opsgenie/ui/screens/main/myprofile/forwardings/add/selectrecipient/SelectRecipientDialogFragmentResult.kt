/*
 * A hand-written Parcelable that carries the recipients picked in the selection dialog. It writes
 * the count followed by each recipient, and CREATOR reads them back in that same order.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.Recipient
import kotlinx.parcelize.parcelableCreator

internal data class SelectRecipientDialogFragmentResult(
    val recipients: List<Recipient>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count is written first so that createFromParcel knows how many recipients to
            // read. For example, 2 is followed by two recipient records.
            writeInt(recipients.size)
            recipients.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectRecipientDialogFragmentResult> {
        override fun createFromParcel(parcel: Parcel): SelectRecipientDialogFragmentResult =
            with(parcel) {
                val size = readInt()
                // List(size) reads the recipients in write order. The count and the records must
                // stay aligned with writeToParcel.
                List(size) {
                    parcelableCreator<Recipient>().createFromParcel(this)
                }
            }.let(::SelectRecipientDialogFragmentResult)

        override fun newArray(size: Int): Array<SelectRecipientDialogFragmentResult?> =
            arrayOfNulls(
                size
            )
    }
}
