package com.brinolix.opsgenie.ui.screens.main.linking.list.tickets
