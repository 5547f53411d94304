package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.util.extentions.setIdNamePairTags

internal object ExtrasTagsUpdater : (OGTagGroup, Map<String, String>) -> Unit {
    override fun invoke(tagGroup: OGTagGroup, extras: Map<String, String>) {
        // Each extra is shown as a "key:value" tag identified by its key
        val pairs: List<IdNamePair> = extras.map { IdNamePair(it.key, "${it.key}:${it.value}") }
        // For extras env=prod this passes a tag with id "env" and text "env:prod". Map keys keep
        // the ids unique.
        tagGroup.setIdNamePairTags(pairs)
    }
}
