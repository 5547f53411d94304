/*
 * Builds a Gson that writes Uri values as their string form and reads them back with Uri.parse;
 * nullSafe lets null Uris pass as JSON null.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class DatakitGson {
    /**
     * Hierarchy registration also covers Uri subclasses, which is what Uri.parse returns.
     */
    fun builder(): GsonBuilder = GsonBuilder()
        .registerTypeHierarchyAdapter(Uri::class.java, UriAdapter().nullSafe())

    class UriAdapter : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter, uri: Uri) {
            out.value(uri.toString())
        }

        override fun read(json: JsonReader): Uri = Uri.parse(json.nextString())
    }
}
