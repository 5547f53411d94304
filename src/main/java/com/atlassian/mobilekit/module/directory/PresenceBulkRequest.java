/*
 * Builds the PresenceBulk GraphQL field as an Entity. Its arguments are userIds as an array of
 * strings, organizationId, and product only when product is non-null. It selects message, state,
 * type and stateMetadata. The arguments are computed by static helpers because instance methods
 * cannot run before the super call.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.gql.ArrayValue;
import com.atlassian.mobilekit.module.directory.gql.Entity;
import com.atlassian.mobilekit.module.directory.gql.Function;
import com.atlassian.mobilekit.module.directory.gql.GraphQlExpression;
import com.atlassian.mobilekit.module.directory.gql.NameValue;
import com.atlassian.mobilekit.module.directory.gql.StringValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PresenceBulkRequest extends Entity {
    PresenceBulkRequest(List<String> userIds, String organizationId, String product) {
        super(new Function("PresenceBulk", generateArgs(userIds, organizationId, product)));
        addField("message", "state", "type", "stateMetadata");
    }

    private static List<GraphQlExpression> generateArgs(List<String> userIds, String organizationId, String product) {
        List<GraphQlExpression> args = new ArrayList<>(Arrays.asList(new GraphQlExpression[]{NameValue.nameValuePair("userIds", new ArrayValue(userIdsAsArray(userIds))), NameValue.nameValuePair("organizationId", new StringValue(organizationId))}));
        // A null product leaves the argument out instead of sending a null string.
        if (product != null) {
            args.add(NameValue.nameValuePair("product", new StringValue(product)));
        }
        return args;
    }

    private static GraphQlExpression[] userIdsAsArray(List<String> userIds) {
        // An empty list gives an empty array, so the request still carries userIds with no
        // entries. A null list throws here.
        int length = userIds.size();
        GraphQlExpression[] ids = new GraphQlExpression[length];
        for (int i = 0; i < length; i++) {
            ids[i] = new StringValue(userIds.get(i));
        }
        return ids;
    }
}
