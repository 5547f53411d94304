package com.brinolix.opsgenie.ui.screens.main.announcements
