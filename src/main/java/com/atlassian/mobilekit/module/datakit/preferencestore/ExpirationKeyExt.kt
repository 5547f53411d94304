/*
 * Maps datakit keys to the entry names they are saved under. Plain keys keep their identifier
 * unless it starts with the reserved dk. prefix; then dk.ev. is added, so it cannot clash with
 * internal entries. Expirable keys store their value under dk.v. plus the identifier. They also
 * have sibling entries under dk.se., dk.he. and dk.ec. for soft expiration, hard expiration and
 * entity creation. isExpirableKey and identifier undo the value mapping.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Key

internal val datakitPrefix = "dk."

internal val escapedValuePrefix = "${datakitPrefix}ev."
internal val expirableValuePrefix = "${datakitPrefix}v."
internal val softExpirationPrefix = "${datakitPrefix}se."
internal val hardExpirationPrefix = "${datakitPrefix}he."
internal val entityCreationPrefix = "${datakitPrefix}ec."

/**
 * AbsKey kinds other than Key and ExpirableKey keep their raw identifier.
 */
internal val AbsKey<*>.identifierWithPrefix: String
    get() = when (this) {
        is Key<*> -> this.identifierWithPrefix
        is ExpirableKey<*> -> this.identifierWithPrefix
        else -> identifier
    }

/**
 * Example: identifier dk.token becomes dk.ev.dk.token, while token stays token.
 */
internal val Key<*>.identifierWithPrefix: String
    get() = if (identifier.startsWith(datakitPrefix)) {
        "$escapedValuePrefix$identifier"
    } else {
        identifier
    }

internal val ExpirableKey<*>.identifierWithPrefix: String
    get() = ExpirableKey.identifierWithPrefix(identifier)

internal val ExpirableKey<*>.identifierSoftExpiration: String
    get() = ExpirableKey.identifierSoftExpiration(identifier)

internal val ExpirableKey<*>.identifierHardExpiration: String
    get() = ExpirableKey.identifierHardExpiration(identifier)

internal val ExpirableKey<*>.identifierEntityCreation: String
    get() = ExpirableKey.identifierEntityCreation(identifier)

internal fun isExpirableKey(entityKey: String) = entityKey.startsWith(expirableValuePrefix)

internal fun ExpirableKey.Companion.identifierWithPrefix(identifier: String) = "$expirableValuePrefix$identifier"
internal fun ExpirableKey.Companion.identifierSoftExpiration(identifier: String) = "$softExpirationPrefix$identifier"
internal fun ExpirableKey.Companion.identifierHardExpiration(identifier: String) = "$hardExpirationPrefix$identifier"
internal fun ExpirableKey.Companion.identifierEntityCreation(identifier: String) = "$entityCreationPrefix$identifier"

/**
 * Example: dk.v.session gives session; a name without the prefix comes back unchanged.
 */
internal fun ExpirableKey.Companion.identifier(entityKey: String) = entityKey.substringAfter(expirableValuePrefix)
