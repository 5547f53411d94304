/*
 * Turns editor JSON and Content trees into log-friendly text that keeps their structure but hides
 * most values. safeJsonPrint parses a JSON string and walks it through printJsonObject and
 * printItem, which call each other for nested objects and arrays, while safeValue decides for each
 * scalar whether to show it. safeToString first builds a ContentNode tree with contentToTree,
 * marking repeats of an ancestor as circular. It then prints that tree depth first, using
 * printAttributes and safeAttrsToString for attributes.
 */
package com.atlassian.mobilekit.module.editor.content

import java.io.IOException
import java.util.Stack
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ContentPrinter {
    /**
     * Only scalars under these keys print as they are; every other value is replaced by its class
     * name and string length, except null and Booleans.
     */
    private val allowedFields = setOf("type", "version", "annotationType", "appearance", "theme", "language")

    @JvmOverloads
    @Throws(IOException::class, JSONException::class)
    fun safeJsonPrint(json: String, pretty: Boolean = true): String {
        // JSONObject throws JSONException when the input is not a JSON object.
        val obj = JSONObject(json)
        val sb = StringBuilder()
        sb.append("{\n")
        // A pad of 1 puts top-level keys at two spaces, because printJsonObject adds one level and
        // " ".padStart(n) yields n spaces for any n of at least 1.
        printJsonObject(1, sb, obj)
        return sb.append("}").toString()
            .let {
                // Compact mode drops every space and newline in the whole text, including any
                // inside keys and shown values, so "theme": "dark mode" becomes
                // "theme":"darkmode".
                if (!pretty) it.filter { c -> c != ' ' && c != '\n' }
                else it
            }
    }

    private fun printJsonObject(pad: Int, sb: StringBuilder, obj: JSONObject) {
        val keys = obj.keys()
        var i = 0
        while (keys.hasNext()) {
            val key = keys.next()
            // isLast compares a running index with the key count, so only the final entry ends
            // with a bare newline instead of a comma.
            printItem(pad + 1, key, i == obj.length() - 1, sb, obj[key])
            i++
        }
    }

    private fun printItem(pad: Int, key: String?, isLast: Boolean, sb: StringBuilder, item: Any) {
        // Array elements arrive with a null key, so they get only indentation, and safeValue never
        // finds them in the allowed set.
        if (key != null) {
            sb.append(" ".padStart(pad)).append("\"$key\": ")
        } else {
            sb.append(" ".padStart(pad))
        }
        when (item) {
            is JSONObject -> {
                sb.append("{\n")
                // Entries of a nested object sit one level deeper than its key line, and the
                // closing brace returns to this item's pad.
                printJsonObject(pad, sb, item)
                sb.append(" ".padStart(pad)).append("}")
            }

            is JSONArray -> {
                sb.append("[\n")
                for (i in 0 until item.length()) {
                    val obj = item[i]
                    // Elements get pad + 1 and no key, so a string element "abc" prints as
                    // "String{3}".
                    printItem(pad + 1, null, i == item.length() - 1, sb, obj)
                }
                sb.append(" ".padStart(pad)).append("]")
            }

            else -> sb.append(safeValue(key, item))
        }
        if (isLast) {
            sb.append("\n")
        } else {
            sb.append(",\n")
        }
    }

    private fun safeValue(key: String?, item: Any?): String {
        // For an allowed key, strings are wrapped in quotes and other values use toString, so
        // "type": "doc" stays "doc".
        return if (key in allowedFields) {
            if (item is String) "\"$item\"" else item.toString()
        } else {
            // A hidden value keeps only its runtime class name and the length of its string form,
            // so "text": "hello" becomes "String{5}"; null and Booleans pass through.
            if (item == null) {
                "null"
            } else if (item is Boolean) {
                item.toString()
            } else {
                "\"${item::class.java.simpleName}{${item.toString().length}}\""
            }
        }
    }

    @JvmOverloads
    fun safeToString(content: Content, indent: Boolean = false): String {
        // Circular references are cut while the tree is built, so the print loop below handles
        // each tree node exactly once.
        val tree = contentToTree(content)
        val depthStack = Stack<ContentNode>()
        depthStack.push(tree)

        val sb = StringBuilder()
        // This is an iterative pre-order walk. contentToTree stores children in reverse, so
        // pushing them in list order makes the first original child pop first.
        while (depthStack.isNotEmpty()) {
            val current = depthStack.pop()
            val d = current.depth
            if (indent) {
                // Indent mode writes depth spaces, with one space for the root. Otherwise each
                // line starts with its depth, such as "2: " followed by the type.
                sb.append(" ".padStart(d))
            } else {
                sb.append("$d: ")
            }
            sb.append(current.content.type)
            // A repeat of an ancestor has no children in the tree, so it prints only its type and
            // circular id; the ancestor it repeats shows the same id, followed by its full
            // details.
            if (current.circularId != null && current.children.isEmpty()) {
                sb.append("(circ ${current.circularId})")
            } else {
                if (current.circularId != null) sb.append("(circ ${current.circularId})")

                current.content.text?.let {
                    // Only the length of the text is shown, such as [text{5}] for "hello".
                    sb.append("[text{${it.length}}]")
                }
                current.content.marks?.let { marks ->
                    sb.append("[marks(")
                    // Marks print as comma-separated types, each followed by its own attrs group
                    // when it has attributes.
                    marks.forEachIndexed { index, mark ->
                        if (index != 0) sb.append(",")
                        sb.append(mark.type)
                        printAttributes(mark.attrs, sb)
                    }
                    sb.append(")]")
                }
                printAttributes(current.content.attrs, sb)
                current.children.forEach {
                    depthStack.push(it)
                }
            }
            sb.append("\n")
        }
        return sb.toString()
    }

    private fun printAttributes(attrs: Map<String, Any?>?, sb: StringBuilder) {
        // Null or empty attribute maps add nothing, so nodes without attributes print no empty
        // brackets.
        if (attrs == null || attrs.isEmpty()) return
        sb.append("[attrs(")
        safeAttrsToString(sb, attrs)
        sb.append(")]")
    }

    private fun contentToTree(content: Content): ContentNode {
        val depthStack = Stack<ContentNode>()
        val root = ContentNode(content, null, 1)
        depthStack.push(root)
        var circularIdCounter = 1
        while (depthStack.isNotEmpty()) {
            val current = depthStack.pop()
            // Nodes marked as repeats of an ancestor are not expanded, which ends the walk on a
            // cyclic content graph.
            if (current.circularId != null) {
                continue
            }
            // Children are visited last to first, so the children list ends up reversed;
            // safeToString's stack turns that back into document order.
            current.content.content?.reversed()?.forEach {
                val child = ContentNode(it, current, current.depth + 1)
                // circular node check
                val circular = child.findCircularNode()
                // When an ancestor holds the same Content instance, both get one id. The ancestor
                // takes the next counter value on first detection, and later repeats reuse it, so
                // two separate cycles get ids 1 and 2.
                if (circular != null) {
                    if (circular.circularId == null) {
                        circular.circularId = circularIdCounter++
                    }
                    child.circularId = circular.circularId
                }

                depthStack.push(child)
                current.children.add(child)
            }
        }
        return root
    }

    /**
     * Nested maps recurse as [key(...)] groups, Content values show only key{Content}, and other
     * values go through safeValue. So {language=kotlin, title=abc} prints as
     * language="kotlin",title="String{3}".
     */
    private fun safeAttrsToString(sb: StringBuilder, attrs: Map<String, Any?>) {
        var addComma = false
        attrs.forEach { (key, value) ->
            if (addComma) sb.append(",")
            if (value is Map<*, *>) {
                sb.append("[$key(")
                safeAttrsToString(sb, value as Map<String, Any?>)
                sb.append(")]")
            } else if (value is Content) {
                sb.append(key).append("{Content}")
            } else {
                sb.append(key).append("=").append(safeValue(key, value))
            }
            addComma = true
        }
    }

    /**
     * Nodes are equal when they wrap the same Content instance, and findCircularNode relies on
     * that.
     */
    private class ContentNode(
        val content: Content,
        val parent: ContentNode?,
        val depth: Int,
        var circularId: Int? = null
    ) {
        val children = mutableListOf<ContentNode>()

        /**
         * If current node is part of circular tree, returns node which is the root of it
         */
        fun findCircularNode(): ContentNode? {
            // Checks each ancestor up to the root with the identity-based equals, and returns the
            // nearest one that matches.
            var p: ContentNode? = parent
            while (p != null) {
                if (p == this) return p
                p = p.parent
            }
            return null
        }

        override fun hashCode(): Int {
            // The identity hash stays consistent with the identity-based equals below.
            return System.identityHashCode(content)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return (other as? ContentNode)?.content === content
        }
    }
}
