/*
 * Evaluates a rule over a content tree: traverse asks a Type.Visitor for a value at each node,
 * depth-first with parent before children, and folds each child subtree's value into the parent's
 * through a ResultProducer. The factories below pair a boolean visitor with AND or OR combining,
 * so one false node makes AND false and one true node makes OR true. Some visitors keep counters
 * across nodes, so each factory call builds a fresh visitor, and one traverse object reused across
 * trees would carry its counts over.
 */
package com.atlassian.mobilekit.module.editor.content

import kotlin.jvm.JvmStatic

/**
 * [ContentTraverse] is used to visit the whole content tree starting from [traverse] method.
 *
 * We use this class to traverse the whole content tree by using specified [Type.Visitor]
 * for content visiting and [ResultProducer] to produce the final result combining
 * results gathered from child content items.
 */
class ContentTraverse<R>(
    private val typeVisitor: Type.Visitor<R, Content>,
    private val producer: ResultProducer<R>
) {

    companion object {
        /**
         * True only if every node passes the abstract-type check. The limits on paragraphs and
         * media groups apply to the whole tree and depend on order: a paragraph then a media group
         * passes, but a media group then a paragraph fails.
         */
        @JvmStatic
        fun forEditableContent(): ContentTraverse<Boolean> {
            return ContentTraverse(
                BooleanContentAbstractTypeVisitor(),
                AndPredicate()
            )
        }

        /**
         * True unless some node has an unknown type or some text node carries an UNKNOWN mark.
         */
        @JvmStatic
        fun forNoUnknownContent(): ContentTraverse<Boolean> {
            return ContentTraverse(
                BooleanContentUnknownVisitor(),
                AndPredicate()
            )
        }

        /**
         * True only if no node has one of the listed media, card, table, mention, emoji or status
         * types and every other node's text is null or blank.
         */
        @JvmStatic
        fun forBlankContent(): ContentTraverse<Boolean> {
            return ContentTraverse(
                BooleanBlankContentVisitor(),
                AndPredicate()
            )
        }

        @JvmStatic
        fun forHasType(containedType: Type): ContentTraverse<Boolean> {
            return ContentTraverse(object : Type.Visitor<Boolean, Content> {
                override fun visit(type: Type, param: Content): Boolean {
                    return param.type === containedType
                }
            }, OrPredicate())
        }

        @JvmStatic
        fun forEmojigram(): ContentTraverse<Boolean> {
            return ContentTraverse(
                EmojigramCollectingTypeVisitor(),
                AndPredicate()
            )
        }
    }

    /**
     * Traverses the content tree in-depth from given [root] content and returns
     * the final result.
     */
    fun traverse(root: Content): R {
        var result = getResult(root)
        // The root's own value goes through ofSingle before any child is folded in; both shown
        // producers return it unchanged.
        result = producer.ofSingle(result)

        // Null content marks a leaf. Every subtree is evaluated even after the result is settled,
        // so stateful visitors see every node in list order.
        root.content?.let { children ->
            for (child in children) {
                result = producer.withExisting(result, traverse(child))
            }
        }
        return result
    }

    private fun getResult(root: Content): R {
        return typeVisitor.visit(root.type, root)
    }

    interface ResultProducer<R> {
        fun withExisting(existing: R, toCombine: R): R
        fun ofSingle(single: R): R
    }

    /**
     * Fails UnknownType nodes and TEXT nodes with any UNKNOWN mark; every other type passes.
     */
    private class BooleanContentUnknownVisitor : Type.Visitor<Boolean, Content> {
        override fun visit(type: Type, param: Content): Boolean {
            when (type) {
                Type.TEXT -> return onlyAllowedMarks(param.marks)
                is Type.UnknownType -> return false
                else -> {}
            }
            return true
        }

        private fun onlyAllowedMarks(marks: List<Mark>?): Boolean {
            var notAllowedMark: Mark? = null
            marks?.let {
                for (mark in it) {
                    if (mark.type === MarkType.UNKNOWN) {
                        notAllowedMark = mark
                        break
                    }
                }
            }
            return notAllowedMark == null
        }
    }

    /**
     * The counters persist for the whole traversal, not per parent. Any type not listed below
     * fails.
     */
    private class BooleanContentAbstractTypeVisitor : Type.Visitor<Boolean, Content> {
        private var mediaGroups = 0
        private var paragraphs = 0
        override fun visit(type: Type, param: Content): Boolean {
            if (type == Type.DOC) return true
            if (type == Type.PARAGRAPH) {
                // Post-increment counts this paragraph either way, so only the first paragraph can
                // pass, and only if no media group came before it. Example: a second paragraph
                // sees 1 + 0 and fails.
                return paragraphs++ + mediaGroups == 0
            }
            when (type) {
                Type.MENTION, Type.EMOJI -> return true
                Type.TEXT -> return onlyAllowedMarks(param.marks)
                Type.MEDIA -> return param.isValidMedia()
                // Only the first media group passes, whatever paragraphs came before.
                Type.MEDIAGROUP -> return mediaGroups++ == 0
                Type.HARDBREAK -> return true
                // Needs exactly one child; null content gives null == 1, which is false.
                Type.TASKLIST, Type.DECISIONLIST -> return param.content?.size == 1
                Type.TASKITEM, Type.DECISIONITEM -> return true
                else -> {}
            }
            return false
        }

        /**
         * Null marks pass; the first disallowed mark stops the loop and fails the text node.
         */
        private fun onlyAllowedMarks(marks: List<Mark>?): Boolean {
            var notAllowedMark: Mark? = null
            marks?.let {
                for (mark in it) {
                    if (!isMarkAllowed(mark.type)) {
                        notAllowedMark = mark
                        break
                    }
                }
            }
            return notAllowedMark == null
        }

        private fun isMarkAllowed(type: MarkType): Boolean {
            // There is no else branch, so adding a MarkType value means listing it here before
            // this compiles.
            return when (type) {
                MarkType.STRONG, MarkType.EM, MarkType.CODE, MarkType.LINK, MarkType.UNDERLINE,
                MarkType.STRIKE, MarkType.ACTION, MarkType.ANNOTATION, MarkType.INDENTATION -> true
                MarkType.UNKNOWN, MarkType.PLAIN, MarkType.TEXTCOLOR,
                MarkType.SUBSUP, MarkType.CONFLUENCEINLINECOMMENT, MarkType.BREAKOUT, MarkType.ALIGNMENT -> false
            }
        }
    }

    private class BooleanBlankContentVisitor : Type.Visitor<Boolean, Content> {
        override fun visit(type: Type, param: Content): Boolean {
            return when (type) {
                // These types make the tree non-blank whatever their text. Any other node counts
                // as blank when its text is null or whitespace, so a doc holding only an empty
                // paragraph is blank.
                Type.MEDIA, Type.BLOCKCARD, Type.INLINECARD, Type.CODEBLOCK, Type.DATE, Type.IMAGE,
                Type.EMBEDCARD, Type.MEDIAGROUP, Type.MEDIASINGLE, Type.MEDIAINLINE,
                Type.TABLE, Type.TABLECELL, Type.TABLEHEADER, Type.TABLEROW, Type.RULE,
                Type.MENTION, Type.EMOJI, Type.STATUS -> false
                else -> param.text?.isBlank() ?: true
            }
        }
    }

    /**
     * Once any subtree yields false, the combined result stays false.
     */
    class AndPredicate : ResultProducer<Boolean> {
        override fun withExisting(existing: Boolean, toCombine: Boolean): Boolean {
            return existing && toCombine
        }

        override fun ofSingle(single: Boolean) = single
    }

    /**
     * Used by forHasType; once any subtree yields true, the result stays true.
     */
    private class OrPredicate : ResultProducer<Boolean> {
        override fun withExisting(existing: Boolean, toCombine: Boolean): Boolean {
            return existing || toCombine
        }

        override fun ofSingle(single: Boolean) = single
    }
}
