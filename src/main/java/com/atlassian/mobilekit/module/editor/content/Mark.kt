/*
 * Represents a formatting mark: a mark type plus an optional attribute map that Gson and kotlinx
 * serialization both read and write under the name "attrs". The constructor is private, so code
 * outside the class makes marks through the companion factories, which may add one attribute
 * through putAttr. The public attrs view turns an empty map into null, so equality treats a mark
 * with no map and one with an empty map alike.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Mark private constructor (

    @JsonAdapter(MarksGsonAdapter::class)
    val type: MarkType
) {

    @SerialName("attrs")
    @SerializedName("attrs")
    private var attrsMutable: MutableMap<String, @Contextual Any?>? = null

    /**
     * An absent map and an empty map both give null here, so hasAttr is false for either.
     */
    val attrs: Map<String, Any?>?
        get() = attrsMutable.takeIf { !it.isNullOrEmpty() }

    fun hasAttr(): Boolean {
        return attrs != null
    }

    internal fun putAttr(key: String, value: Any) {

        if (attrsMutable == null) {
            attrsMutable = HashMap()
        }

        attrsMutable!![key] = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Mark

        return type == other.type && attrs == other.attrs
    }

    /**
     * Hashes the type only, so marks that differ only in attributes share a hash; this still
     * agrees with equals.
     */
    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "Mark{" +
                "type=" + type +
                ", attrs=" + attrsMutable +
                '}'
    }

    companion object {

        fun mark(type: MarkType, key: String, value: Any): Mark {
            val mark = Mark(type)
            mark.putAttr(key, value)
            return mark
        }

        fun mark(type: MarkType): Mark {
            return Mark(type)
        }
    }
}
