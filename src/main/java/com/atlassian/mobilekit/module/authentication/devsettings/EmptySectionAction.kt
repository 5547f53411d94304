/*
 * No-op action object for any section that needs a callback that does nothing.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

private object EmptySectionAction : () -> Unit {
    override fun invoke() {}
}
