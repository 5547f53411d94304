/*
 * A single method that turns a URL string into its text content.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

interface UrlReader {

    fun readText(url: String): String
}
