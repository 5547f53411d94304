package com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations
