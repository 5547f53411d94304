package com.atlassian.mobilekit.javaextensions;

public final class R {
    private R() {}
}
