/*
 * Exception that keeps the uri and retry cause once retries run out.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

class RetriesExhaustedException(val uri: String, val retryCause: JoinableSiteRetryCause) : RuntimeException("Retries upper limit reached $uri")
