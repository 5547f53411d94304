package com.brinolix.opsgenie.di.worker
