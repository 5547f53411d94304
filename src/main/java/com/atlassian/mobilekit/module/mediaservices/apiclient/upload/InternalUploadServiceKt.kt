package com.atlassian.mobilekit.module.mediaservices.apiclient.upload
