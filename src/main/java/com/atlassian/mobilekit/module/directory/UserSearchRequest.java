/*
 * Paged GraphQL "UserSearch" query that filters on display name and cloud id, with optional extra
 * filters, and requests each user's "id".
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.gql.GraphQlExpression;
import com.atlassian.mobilekit.module.directory.gql.GraphQlPagedRequest;
import com.atlassian.mobilekit.module.directory.gql.NameValue;
import com.atlassian.mobilekit.module.directory.gql.StringValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserSearchRequest extends GraphQlPagedRequest {
    public UserSearchRequest(
            String cloudId,
            String displayName,
            int first, int offset) {
        // An empty filter map makes GraphQlPagedRequest.buildArgs leave out the "filter" argument
        // entirely.
        this(cloudId, displayName, first, offset, new HashMap<String, GraphQlExpression>(0));
    }

    public UserSearchRequest(
            String cloudId,
            String displayName,
            int first, int offset, Map<String, GraphQlExpression> filters) {
        // The final argument order is displayName, cloudId, first, offset, then filter only if
        // filters is not empty.
        super("UserSearch", first, offset,
              Arrays.asList(
                      new NameValue("displayName", new StringValue(displayName)),
                      new NameValue("cloudId", new StringValue(cloudId))),
              filters);
        // Added after super() because Entity collects fields only once it has been constructed.
        addField("id");
    }
}
