package com.atlassian.mobilekit.scheduler
