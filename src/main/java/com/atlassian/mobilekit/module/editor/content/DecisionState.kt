/*
 * Two decision states, each with a label equal to its constant name.
 */
package com.atlassian.mobilekit.module.editor.content

enum class DecisionState(val label: String) {
    DECIDED("DECIDED"), UNDECIDED("UNDECIDED")
}
