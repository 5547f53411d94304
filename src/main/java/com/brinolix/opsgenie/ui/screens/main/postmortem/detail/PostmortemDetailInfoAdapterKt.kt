package com.brinolix.opsgenie.ui.screens.main.postmortem.detail
