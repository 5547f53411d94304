package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import java.io.IOException

/**
 * Thrown when no media token could be obtained for a request.
 */
class JwtAuthenticateException : IOException("Unable to authenticate the media request")
