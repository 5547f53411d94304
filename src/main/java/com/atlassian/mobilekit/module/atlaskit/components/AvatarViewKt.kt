package com.atlassian.mobilekit.module.atlaskit.components

import android.net.Uri

import com.atlassian.mobilekit.module.atlaskit.R

internal val DEFAULT_AVATAR_RESOURCE = R.drawable.ic_default_avatar

internal val DEFAULT_CONTAINER_RESOURCE = R.drawable.ic_default_container

val AVATAR_LOG_TAG = "AtlasKit-Avatar"

/**
 * Replace or append a query parameter key and new value while maintaining the query order. By default, Uri doesn't
 * have a way to manipulate the query arguments in order.
 *
 * @param key key to replace or append
 * @param value the new value of [key]
 * @return copy of this Uri with [key] replaced / appended with the new [value]
 */
fun Uri.replaceOrAppendQueryParameter(key: String, value: String): Uri {
    return when {
        // An empty URI, or an opaque one such as a mailto: form, is returned unchanged because it
        // has no query to edit.
        this == Uri.EMPTY -> this
        !isHierarchical -> this
        queryParameterNames.contains(key) -> {
            // Inside run, queryParameterNames and getQueryParameters resolve to this Uri and not
            // to the cleared builder. The query is rebuilt by name, in the order each name first
            // appears. Other keys keep all their values, but those values end up grouped. Every
            // value of key collapses into a single one. For example, "a=1&s=10&a=2" becomes
            // "a=1&a=2&s=48".
            buildUpon().clearQuery().run {
                queryParameterNames.forEach { name ->
                    if (name == key) {
                        appendQueryParameter(name, value)
                    } else {
                        getQueryParameters(name).forEach { parameter ->
                            appendQueryParameter(name, parameter)
                        }
                    }
                }
                build()
            }
        }

        else -> buildUpon().appendQueryParameter(key, value).build()
    }
}
