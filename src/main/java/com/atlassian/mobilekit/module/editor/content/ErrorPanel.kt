/*
 * A single shared Panel instance, constructed with the string "error".
 */
package com.atlassian.mobilekit.module.editor.content

object ErrorPanel : Panel("error")
