/*
 * Each Channel(id) gets a random uuid, so two same-id channels are unequal.
 */
package com.atlassian.mobilekit.pubsub

import java.util.UUID

data class Channel private constructor(
    val id: String,
    val uuid: String
) {
    constructor(id: String) : this(id, UUID.randomUUID().toString())
}
