package com.brinolix.opsgenie.ui.screens.main.conference.twilio
