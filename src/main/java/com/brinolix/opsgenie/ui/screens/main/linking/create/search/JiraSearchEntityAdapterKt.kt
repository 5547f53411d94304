package com.brinolix.opsgenie.ui.screens.main.linking.create.search

/**
 * Declares no members and holds no state or behaviour.
 */
class JiraSearchEntityAdapterKt
