package com.brinolix.opsgenie.ui.screens.main.incidents.list
