/*
 * Adds presence lookup and conversation search to the user directory contract, each returning a
 * Future of its result. The search overloads differ only in how user filters are given, and room
 * types narrow the results. searchRooms pages through rooms with a cursor and a page size.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.model.Presence;
import com.atlassian.mobilekit.module.directory.model.Room;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public interface DirectoryService extends UserDirectoryService {
    Future<List<Presence>> bulkPresence(List<String> userIds);

    Future<List<SearchResult.Item>> search(String query, Map<DirectoryUserFilter, Boolean> activeFilters, Room.RoomType... filter);

    Future<List<SearchResult.Item>> search(String query, boolean excludeInactive, Room.RoomType... filter);

    Future<List<SearchResult.Item>> search(String query, Room.RoomType... filter);

    Future<RoomSearchResult.Cursor> searchRooms(String query, String cursor, int size, Room.RoomType... filters);
}
