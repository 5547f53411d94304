/*
 * Writes nullable parcelables and lists to a Parcel behind a marker string, and reads them back.
 * The marker tells null from non-null, or empty from non-empty, and carries the class name whose
 * class loader the reader uses. Each read must therefore mirror its write, in the same order.
 */
package com.brinolix.opsgenie.util.extentions

import android.os.Parcel
import android.os.Parcelable

private const val PARCELABLE_KEY_FOR_NULL_OBJECT = "*_*Null*_*Parcelable Object*_*"
private const val PARCELABLE_KEY_FOR_NON_NULL_OBJECT = "*_*Non_Null*_*Parcelable Object*_*"
private const val LIST_TYPE_KEY_FOR_NOT_EMPTY_LIST = "*_*NOT_EMPTY_LIST*_*"
private const val LIST_TYPE_KEY_FOR_EMPTY_LIST = "*_*EMPTY_LIST*_*"

fun <T : Parcelable> Parcel.writeNullableParcelable(value: T?, flags: Int) {
    if (value != null) {
        // For a non-null com.example.Item, the non-null marker and com.example.Item are written as
        // one string, followed by the object.
        writeString(PARCELABLE_KEY_FOR_NON_NULL_OBJECT + value.javaClass.name)
        writeParcelable(value, flags)
    } else {
        writeString(PARCELABLE_KEY_FOR_NULL_OBJECT)
    }
}

fun <T : Parcelable> Parcel.readNullableParcelable(): T? {
    // This throws if the marker string is absent, and an unknown marker yields null without
    // reading anything more.
    val className = readString()!!;
    return when {
        className == PARCELABLE_KEY_FOR_NULL_OBJECT -> {
            null
        }
        className.startsWith(PARCELABLE_KEY_FOR_NON_NULL_OBJECT) -> {
            val qualifiedClassName =
                className.substring(PARCELABLE_KEY_FOR_NON_NULL_OBJECT.length)
            // Class.forName throws if the recorded class cannot be loaded.
            readParcelable(Class.forName(qualifiedClassName).classLoader)
        }
        else -> {
            null
        }
    }
}

fun <T> Parcel.writeListWithType(list: List<T>) {
    if (list.isEmpty()) {
        writeString(LIST_TYPE_KEY_FOR_EMPTY_LIST)
    } else {
        // The first element's class supplies the loader for the whole list, and a null first
        // element throws here.
        val elementObject = list.first()!!
        writeString(LIST_TYPE_KEY_FOR_NOT_EMPTY_LIST + elementObject.javaClass.name)
        writeList(list)
    }
}

fun <T> Parcel.readListWithType(): List<T> {
    val className = readString()!!;
    return when {
        className == LIST_TYPE_KEY_FOR_EMPTY_LIST -> {
            emptyList()
        }
        className.startsWith(LIST_TYPE_KEY_FOR_NOT_EMPTY_LIST) -> {
            val qualifiedClassName =
                className.substring(LIST_TYPE_KEY_FOR_NOT_EMPTY_LIST.length)
            val list = mutableListOf<T>()
            readList(list, Class.forName(qualifiedClassName).classLoader)
            return list
        }
        else -> {
            emptyList()
        }
    }

}
