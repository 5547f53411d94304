/*
 * Builds account id wrappers: a fresh local id from a UUID, and nullable strings converted
 * strictly, by throwing, or leniently, by returning null.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import java.util.UUID

/**
 * With no argument a random UUID's text becomes the id, so each call gives a new id.
 */
fun LocalAccountId(uuid: UUID = UUID.randomUUID()) = LocalAccountId(uuid.toString())

/**
 * A null receiver throws IllegalArgumentException with this message.
 */
fun String?.toRemoteAccountIdOrThrow(): RemoteAccountId = requireNotNull(this) { "Remote account id cannot be null" }
    .let { RemoteAccountId(it) }

fun String?.toRemoteAccountIdOrNull(): RemoteAccountId? = this?.let { RemoteAccountId(it) }

fun String?.toLocalAccountIdOrThrow(): LocalAccountId = requireNotNull(this) { "Local account id cannot be null" }
    .let { LocalAccountId(it) }

fun String?.toLocalAccountIdOrNull(): LocalAccountId? = this?.let { LocalAccountId(it) }
