package com.atlassian.mobilekit.module.editor.content

/**
 * State of an action (task) item. Each label matches its constant's name.
 */
enum class ActionState(val label: String) {
    TODO("TODO"), DONE("DONE");

    companion object {
        /**
         * Unknown labels, including the empty string, read as TODO.
         */
        fun from(label: String): ActionState = values().find { it.label == label } ?: TODO
    }
}
