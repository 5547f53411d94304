package com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules
