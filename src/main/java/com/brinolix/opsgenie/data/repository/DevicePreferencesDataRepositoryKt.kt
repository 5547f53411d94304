package com.brinolix.opsgenie.data.repository
