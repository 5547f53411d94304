/*
 * Supplies a fresh GsonBuilder with a Uri adapter registered for Uri and its subclasses. Each Uri
 * is written as its string form and read back with Uri.parse, and nullSafe maps JSON null to null
 * without reaching the adapter.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DatakitGson {

    fun builder(): GsonBuilder = GsonBuilder()
        .registerTypeHierarchyAdapter(Uri::class.java, UriAdapter().nullSafe())

    class UriAdapter : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter, uri: Uri) {
            out.value(uri.toString())
        }

        override fun read(json: JsonReader): Uri {
            return Uri.parse(json.nextString())
        }
    }
}
