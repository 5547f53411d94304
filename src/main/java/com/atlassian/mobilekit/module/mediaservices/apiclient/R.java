package com.atlassian.mobilekit.module.mediaservices.apiclient;

public final class R {
    private R() {
    }
}
