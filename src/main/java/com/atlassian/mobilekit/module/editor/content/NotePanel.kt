/*
 * A single shared Panel instance, constructed with the string "note".
 */
package com.atlassian.mobilekit.module.editor.content

object NotePanel : Panel("note")
