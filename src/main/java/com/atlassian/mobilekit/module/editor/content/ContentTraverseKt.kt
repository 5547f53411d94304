@file:JvmName("ContentTraverseKt")

package com.atlassian.mobilekit.module.editor.content

import java.util.ArrayDeque

fun Content.hasNoUnknownContent(): Boolean {
    return ContentTraverse.forNoUnknownContent().traverse(this)
}

fun Content.isBlank(): Boolean {
    return ContentTraverse.forBlankContent().traverse(this)
}

fun Content.hasType(type: Type): Boolean {
    return ContentTraverse.forHasType(type).traverse(this)
}

fun Content.isEmojigram(): Boolean {
    return ContentTraverse.forEmojigram().traverse(this)
}

/**
 * A media node needs a non-null "id" attribute.
 */
fun Content.isValidMedia(): Boolean {
    return (type === Type.MEDIA || type === Type.MEDIAINLINE)
        && Content.getAttrOrNull(this, "id") != null
}

fun Content.extractValidMedia(): List<Content> {
    return extract { it.isValidMedia() }
}

fun Content.extract(predicate: (Content) -> Boolean): List<Content> {
    return asSequence()
        .filter(predicate)
        .toList()
}

/**
 * Breadth-first, unlike traverse, which is depth-first. Children are read only after the consumer
 * is handed the item, so changes made to the item at that point decide what gets queued.
 */
fun Content.asSequence(): Sequence<Content> = sequence {
    val queue: ArrayDeque<Content> = ArrayDeque()
    queue.add(this@asSequence)

    while (!queue.isEmpty()) {
        val item = queue.pollFirst()
        if (item != null) {
            yield(item)
        }
        item?.content?.let { children ->
            for (child in children) {
                queue.add(child)
            }
        }
    }
}

/**
 * @param predicate Returns true if transform should be applied to the content item
 * @param transformer should process the content item, ex. alter its content
 * @return true if any item was transformed, false otherwise
 */
fun Content.transform(predicate: (Content) -> Boolean, transformer: (Content) -> Unit): Boolean {
    // count() pulls the whole sequence, so every matching node is transformed, including children
    // the transformer adds.
    return asSequence()
        .filter(predicate)
        .onEach(transformer)
        .count() > 0
}
