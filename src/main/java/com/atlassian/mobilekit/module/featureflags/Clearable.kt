/*
 * A one-method contract: clear takes no arguments and returns nothing.
 */
package com.atlassian.mobilekit.module.featureflags

interface Clearable {
    fun clear()
}
