/*
 * Builds a GraphQL "Presence" query for one user by wrapping a Function call in an Entity that
 * asks for four fields; the product argument is sent only when non-null.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.gql.Entity;
import com.atlassian.mobilekit.module.directory.gql.Function;
import com.atlassian.mobilekit.module.directory.gql.GraphQlExpression;
import com.atlassian.mobilekit.module.directory.gql.NameValue;
import com.atlassian.mobilekit.module.directory.gql.StringValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PresenceRequest extends Entity{
    PresenceRequest(String userId, String cloudId, String product){

    // The Entity gets no name of its own, so the query text begins directly with the
    // "Presence(...)" call, followed by the field block.
    super(new Function("Presence", generateArgs(userId, cloudId, product)));
    addField("message", "state", "type", "stateMetadata");
}

    /**
     * Argument order is userId, organizationId, then optional product; the cloudId parameter is
     * sent under the "organizationId" key.
     */
    private static List<GraphQlExpression> generateArgs(String userId, String cloudId, String product) {
    List<GraphQlExpression> graphQlExpressions = new ArrayList<GraphQlExpression>(Arrays.asList(
            NameValue.nameValuePair("userId", new StringValue(userId)),
            NameValue.nameValuePair("organizationId", new StringValue(cloudId))));
    // A null product leaves only the two required arguments.
    if(product != null){
        graphQlExpressions.add(NameValue.nameValuePair("product", new StringValue(product)));
    }
    return graphQlExpressions;
}
}
