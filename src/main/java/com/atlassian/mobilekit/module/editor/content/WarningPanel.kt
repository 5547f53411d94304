/*
 * A single shared Panel instance, constructed with the string "warning".
 */
package com.atlassian.mobilekit.module.editor.content

object WarningPanel : Panel("warning")
