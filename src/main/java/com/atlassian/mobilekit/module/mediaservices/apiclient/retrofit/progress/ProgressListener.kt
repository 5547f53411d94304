package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

/**
 * A listener for uploads and downloads
 * It handles requests for all types of files and their progress
 * A way to register this listener is using the creation of Converter in [ProgressSupport]
 */
interface ProgressListener {

    /**
     * The callback function that will be called with the current progress percentage
     */
    operator fun invoke(percent: Int)

    companion object {
        /**
         * Wraps this function as a [ProgressListener]
         */
        fun ((Int) -> Unit).forRetrofit(): ProgressListener {
            return object : ProgressListener {
                override fun invoke(percent: Int) {
                    // Qualified this calls the wrapped function; plain this would be the anonymous
                    // listener, so invoke would call itself forever.
                    this@forRetrofit(percent)
                }
            }
        }

        /**
         * Custom header used to link this [ProgressListener] with the surrounding request
         * body that is being transmitted.
         */
        const val HEADER = "Listener-Header"
    }
}
