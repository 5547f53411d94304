/*
 * A single shared Panel instance, constructed with the string "success".
 */
package com.atlassian.mobilekit.module.editor.content

object SuccessPanel : Panel("success")
