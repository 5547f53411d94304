/*
 * Store part that can remove all of its data in one call.
 */
package com.atlassian.mobilekit.module.datakit

interface DataPurger {
    fun removeAll()
}
