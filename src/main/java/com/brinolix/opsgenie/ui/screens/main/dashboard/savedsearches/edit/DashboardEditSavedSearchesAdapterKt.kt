package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit
