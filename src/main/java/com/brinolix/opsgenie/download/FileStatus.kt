/*
 * Lists the download states a file can be in.
 */
package com.brinolix.opsgenie.download

enum class FileStatus {
  NOT_DOWNLOADED,
  WAITING_TO_ENQUEUE,
  ADDED,
  PROGRESS,
  COMPLETED,
  FAILED
}
