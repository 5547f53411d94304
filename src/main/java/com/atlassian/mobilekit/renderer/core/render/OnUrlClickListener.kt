/*
 * Single-method callback that receives an href string when invoked.
 */
package com.atlassian.mobilekit.renderer.core.render

interface OnUrlClickListener {
    fun onUrlClicked(href: String)
}
