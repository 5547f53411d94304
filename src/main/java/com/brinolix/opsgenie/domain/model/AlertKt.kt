/*
 * Extension helpers on alert models: merging a partial update into an existing Alert with the same
 * id, and picking team responders out of a responder list that may be null.
 */
@file:JvmName("AlertKt")

package com.brinolix.opsgenie.domain.model

// Values missing in the given alert keep the current ones.
fun Alert.updateWith(alert: Alert): Alert {
    // Guards against merging data from a different alert; in that case the receiver is returned
    // unchanged.
    if (this.id != alert.id) {
        return this
    }
    // copy keeps every field not listed here; encrypted is the only listed field taken from the
    // given alert without falling back to the current value.
    return copy(
            count = alert.count ?: count,
            alias = alert.alias ?: alias,
            owner = alert.owner ?: owner,
            tinyId = alert.tinyId ?: tinyId,
            entity = alert.entity ?: entity,
            source = alert.source ?: source,
            message = alert.message ?: message,
            snoozed = alert.snoozed ?: snoozed,
            deleted = alert.deleted ?: deleted,
            createdAt = alert.createdAt ?: createdAt,
            tags = alert.tags ?: tags,
            priority = alert.priority ?: priority,
            ownerTeamId = alert.ownerTeamId ?: ownerTeamId,
            statusLabel = alert.statusLabel ?: statusLabel,
            description = alert.description ?: description,
            status = alert.status ?: status,
            snoozedUntil = alert.snoozedUntil ?: snoozedUntil,
            acknowledged = alert.acknowledged ?: acknowledged,
            actions = alert.actions ?: actions,
            integrationName = alert.integrationName ?: integrationName,
            details = alert.details ?: details,
            responders = alert.responders ?: responders,
            availableActions = alert.availableActions ?: availableActions,
            internalDetails = alert.internalDetails ?: internalDetails,
            encrypted = alert.encrypted,
            encryptionId = alert.encryptionId ?: encryptionId,
            shareUrl = alert.shareUrl ?: shareUrl,
            isSeen = alert.isSeen ?: isSeen
    )
}

/**
 * Returns only Team-type responders; a null receiver gives an empty list rather than null.
 */
fun List<AlertResponder>?.teams(): List<AlertResponder> {
    return this?.filter { it.type == AlertResponderType.Team } ?: emptyList()
}
