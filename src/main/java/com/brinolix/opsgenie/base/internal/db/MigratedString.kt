package com.brinolix.opsgenie.base.internal.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A column added after the first database version. NotMigrated is a row written before the
 * column existed (stored as NULL); Value is a row written since, whose value may be absent
 * (stored as an empty string).
 */
sealed class MigratedString : Parcelable {
    @Parcelize
    data class Value(val value: String?) : MigratedString()

    @Parcelize
    data object NotMigrated : MigratedString()
}

fun String?.asMigratedString(): MigratedString = MigratedString.Value(this)

fun String?.toMigratedString(): MigratedString =
    if (this == null) MigratedString.NotMigrated else MigratedString.Value(ifEmpty { null })

fun MigratedString.rawString(): String? = when (this) {
    is MigratedString.Value -> value ?: ""
    MigratedString.NotMigrated -> null
}
