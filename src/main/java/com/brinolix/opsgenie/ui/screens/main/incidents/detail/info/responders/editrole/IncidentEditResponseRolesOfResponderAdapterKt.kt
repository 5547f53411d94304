package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole
