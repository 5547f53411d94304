/*
 * GraphQL query entity that asks for the "User:CloudUser" call for one user in one cloud and
 * requests only its "id" field.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.gql.Entity;
import com.atlassian.mobilekit.module.directory.gql.Function;
import com.atlassian.mobilekit.module.directory.gql.GraphQlExpression;
import com.atlassian.mobilekit.module.directory.gql.NameValue;

import java.util.Arrays;

public class ProfileRequest extends Entity implements GraphQlExpression {

    public ProfileRequest(String userId, String cloudId){
        // NameValue(String, String) wraps each value in a StringValue, unlike
        // NameValue.nameValuePair(String, String), which uses PlainValue.
        super(new Function("User:CloudUser", Arrays.asList(new NameValue("userId", userId), new NameValue("cloudId", cloudId))));
        addField("id");
    }

}
