/*
 * Supplies Gson with a StringToAnyMapTypeAdapter for map types whose key type is String and whose
 * value type is Any, pairing it with an ObjectTypeAdapter built from the same Gson.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken

@Suppress("NestedBlockDepth")
class StringToAnyMapTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        if (!Map::class.java.isAssignableFrom(typeToken.rawType)) {
            return null
        }
        val myTypeToken = typeToken.type
        val anyTypeToken = `$Gson$Types`.getMapKeyAndValueTypes(myTypeToken, `$Gson$Types`.getRawType(myTypeToken))

        // Returning null lets Gson fall through to its other factories for every other map shape.
        if (anyTypeToken[0] != String::class.java || anyTypeToken[1] != Any::class.java) {
            return null
        }
        @Suppress("WRONG_JAVA_OBJECT_EQUALITY")
        val adapter = ObjectTypeAdapter(gson) as TypeAdapter<Any>
        return StringToAnyMapTypeAdapter(adapter) as TypeAdapter<T>
    }
}
