package com.brinolix.opsgenie.ui.common.view
