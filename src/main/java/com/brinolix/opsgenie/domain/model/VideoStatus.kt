/*
 * Lists the video call states with their hyphenated string forms. getType scans them in order and
 * returns the one whose string matches exactly, or null when none does.
 */
package com.brinolix.opsgenie.domain.model

enum class VideoStatus(val value: String) {
  InProgress("in-progress"),
  Completed("completed"),
  None("none"),
  NotStarted("not-started");

  companion object {
    fun getType(value: String): VideoStatus? {
      for (type in values()) {
        if (type.value == value) return type
      }
      return null
    }
  }
}
