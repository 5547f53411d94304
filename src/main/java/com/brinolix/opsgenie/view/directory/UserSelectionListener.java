/*
 * Callback through which the directory list reports the chosen user together with its row holder.
 */
package com.brinolix.opsgenie.view.directory;

import com.brinolix.opsgenie.beans.user.User;

public interface UserSelectionListener {
    public void onUserSelected(final DirectoryListFragment.UserViewHolder userViewHolder, final User user);
}
