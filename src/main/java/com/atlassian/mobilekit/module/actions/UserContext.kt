/*
 * Its toString gives the lowercase name, for example EDIT gives "edit".
 */
package com.atlassian.mobilekit.module.actions

enum class UserContext {
    DOCUMENT, EDIT, NEW;

    override fun toString(): String {
        return name.lowercase()
    }
}
