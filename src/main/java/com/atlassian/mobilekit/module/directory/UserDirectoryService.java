package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.model.Profile;
import com.atlassian.mobilekit.module.directory.model.User;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Looks up user profiles and searches users in the directory of a cloud site.
 */
public interface UserDirectoryService {
    Future<Profile> getUser(String userId);

    Future<List<User>> searchUsers(String query, int first, int offset);

    Future<List<User>> searchActiveUsers(String query, int first, int offset);

    Future<List<User>> searchUsers(String query, int first, int offset, Map<String, Boolean> booleanFilters);
}
