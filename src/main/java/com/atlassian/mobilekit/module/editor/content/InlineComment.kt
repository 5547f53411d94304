/*
 * Annotation mark of kind inlineComment; toState pairs it with a resolved flag, and Gson
 * serializes State as active or resolved.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.annotations.SerializedName

class InlineComment(id: String) : MarkAnnotation(id, "inlineComment") {
    fun toState(isResolved: Boolean): InlineCommentState {
        return InlineCommentState(this, isResolved)
    }

    enum class State {
        @SerializedName("active")
        ACTIVE,
        @SerializedName("resolved")
        RESOLVED
    }
}
