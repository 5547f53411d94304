/*
 * Holds a cloud configuration and a user id and builds a DirectoryServiceImpl from them, always
 * with a null product id. The deprecated constructor first wraps a raw client, cloud id and base
 * URL into a CloudConfig.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.fabric.common.BaseUrl;
import com.atlassian.mobilekit.fabric.common.CloudConfig;

import okhttp3.OkHttpClient;

public class DirectoryServiceFactory {
    private final CloudConfig config;
    private final String userId;

    @Deprecated
    public DirectoryServiceFactory(OkHttpClient client, String userId, String cloudId, String baseUrl) {
        this(new CloudConfig(client, new BaseUrl(baseUrl), cloudId), userId);
    }

    public DirectoryServiceFactory(CloudConfig config, String userId) {
        this.config = config;
        this.userId = userId;
    }

    DirectoryService createDirectoryService() {
        return new DirectoryServiceImpl(this.config, this.userId, null);
    }
}
