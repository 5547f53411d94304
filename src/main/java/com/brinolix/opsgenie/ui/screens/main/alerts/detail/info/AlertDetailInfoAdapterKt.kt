package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info
