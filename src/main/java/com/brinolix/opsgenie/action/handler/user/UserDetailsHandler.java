/*
 * Fetches the details of one user by id and parses the reply into a UserDetails bean.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.beans.user.UserDetails;

public class UserDetailsHandler extends AbstractActionHandler<UserDetailsHandler, User, UserDetails> {

    public UserDetailsHandler(User user) {
        // The user becomes requestedWith; it must be non-null when doExecute reads its id.
        super(user);

        setErrorMessageId(R.string.user_details_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(UserDetails.class)
                .withUrl(ParameterHelper.createUserDetailsParameters(requestedWith.getId()));
    }
}
