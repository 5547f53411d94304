/*
 * Counts a Content tree's nodes in total and per type label; the map values therefore sum to
 * totalNodesCount.
 */
package com.atlassian.mobilekit.module.editor.content

data class ContentStatistics(
    val totalNodesCount: Int,
    val nodes: Map<String, Int>
) {

    companion object {
        fun from(content: Content): ContentStatistics {
            val nodesData = mutableMapOf<String, Int>()
            val nodeCount = getNodesStatistics(content, nodesData)
            return ContentStatistics(nodeCount, nodesData)
        }

        /**
         * Example: a root with one child that holds two leaves. The loop counts the root and the
         * child, then recursion adds 1 per leaf, for a total of 4.
         */
        private fun getNodesStatistics(content: Content, nodes: MutableMap<String, Int>): Int {
            var nodesCount = 0
            var currentContent: Content = content
            // walk down single-child chains iteratively, recurse only on branches
            while (true) {
                nodesCount++
                nodes.increment(currentContent.type.label)
                // Stops at a node with no children, a null list or several children; that node is
                // already counted, and the loop below recurses into its children.
                currentContent = currentContent.content?.takeIf { it.size == 1 }?.first() ?: break
            }

            currentContent.content?.forEach { childContent ->
                nodesCount += getNodesStatistics(childContent, nodes)
            }
            return nodesCount
        }

        private fun MutableMap<String, Int>.increment(name: String) {
            put(name, (get(name) ?: 0) + 1)
        }
    }
}
