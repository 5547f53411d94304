/*
 * The requestId is the key under which AbstractLiveDataRepository stores each entry.
 */
package com.atlassian.mobilekit.idcore.repository

interface RepoRequest {
  val requestId: String
}
