package com.atlassian.mobilekit.module.featureflags.tracker
