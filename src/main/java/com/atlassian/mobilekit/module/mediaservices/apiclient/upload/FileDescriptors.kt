/*
 * Wraps FileDescriptor entries so they are sent as one request body.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

internal data class FileDescriptors(val descriptors: List<FileDescriptor>)
