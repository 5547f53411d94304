/*
 * Chooses the split for each node type: media single, media group, application card, extension and
 * bodied extension nodes are moved after the rest of the document, while every other type stays in
 * place and has its children visited.
 */
package com.atlassian.mobilekit.module.editor.render.impl

import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.content.Type.Companion.APPLICATIONCARD
import com.atlassian.mobilekit.module.editor.content.Type.Companion.BODIEDEXTENSION
import com.atlassian.mobilekit.module.editor.content.Type.Companion.EXTENSION
import com.atlassian.mobilekit.module.editor.content.Type.Companion.MEDIAGROUP
import com.atlassian.mobilekit.module.editor.content.Type.Companion.MEDIASINGLE
import com.atlassian.mobilekit.module.editor.render.impl.SplitControl.SplitResult

class SplitVisitor : Type.Visitor<SplitResult, SplitControl>{
    override fun visit(type: Type, param: SplitControl): SplitResult {
        return when (type) {
            MEDIASINGLE,
            MEDIAGROUP,
            APPLICATIONCARD,
            EXTENSION,
            BODIEDEXTENSION -> param.extractToEnd()
            else -> SplitResult.TRAVERSE_CONTENT
        }
    }
}
