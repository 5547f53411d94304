package com.atlassian.mobilekit.module.authentication.utils

/**
 * Information about the device the login runs on, handed to the login presenter.
 */
class DeviceInformation
