package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter
