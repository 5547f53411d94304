/*
 * A single shared Panel instance, constructed with the string "info".
 */
package com.atlassian.mobilekit.module.editor.content

object InfoPanel : Panel("info")
