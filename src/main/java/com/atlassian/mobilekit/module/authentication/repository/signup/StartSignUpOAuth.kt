/*
 * Status that starts sign-up OAuth against a given environment, parcelled as nothing more than
 * that environment's enum name.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

data class StartSignUpOAuth(
    val authEnvironment: AuthEnvironment
) : SignUpFlowStatus(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is stored, so the data stays readable as long as the constant keeps its
        // name.
        parcel.writeString(authEnvironment.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartSignUpOAuth> {
            override fun createFromParcel(parcel: Parcel): StartSignUpOAuth {
                // valueOf throws IllegalArgumentException for a name with no matching
                // AuthEnvironment constant, and `!!` throws if the string is null.
                return StartSignUpOAuth(AuthEnvironment.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<StartSignUpOAuth?> {
                return arrayOfNulls(size)
            }
        }
    }
}
