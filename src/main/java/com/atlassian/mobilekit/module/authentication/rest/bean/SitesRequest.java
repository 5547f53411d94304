/*
 * Carries a list of product names in a single final field for a sites request.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean;

import java.util.List;

public class SitesRequest {
    @SuppressWarnings("unused")
    private final List<String> products;

    public SitesRequest(List<String> products) {
        this.products = products;
    }
}
