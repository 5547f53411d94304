/*
 * Fetches a URL's whole body as text and is bound app-wide as the UrlReader.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesBinding

import java.net.URL

import javax.inject.Inject

@ContributesBinding(AppScope::class)
class DefaultUrlReader @Inject constructor() : UrlReader {
    /**
     * Blocks the calling thread on network I/O and decodes the body as UTF-8.
     */
    override fun readText(url: String): String = URL(url).readText()

}
