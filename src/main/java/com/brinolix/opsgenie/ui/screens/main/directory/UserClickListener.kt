/*
 * Callback that receives the id of a clicked user.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

fun interface UserClickListener {
    fun onClicked(userId: String)
}
