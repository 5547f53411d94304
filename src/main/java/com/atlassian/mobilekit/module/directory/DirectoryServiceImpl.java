/*
 * Runs directory queries by building GraphQL text with the gql expression classes, posting it
 * through the parent's api and mapping each Response to the part callers need. Each public query
 * subscribes on the io scheduler and is returned as a Future, so the network call runs off the
 * caller's thread and get() waits for the mapped result. Both search builders use the user id
 * stored here and the cloud id from the parent's CloudConfig. Presence requests send the cloud id
 * as organizationId and add the product id when one is set.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.fabric.common.BaseUrl;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.directory.gql.ArrayValue;
import com.atlassian.mobilekit.module.directory.gql.Empty;
import com.atlassian.mobilekit.module.directory.gql.Entity;
import com.atlassian.mobilekit.module.directory.gql.Function;
import com.atlassian.mobilekit.module.directory.gql.GraphQlExpression;
import com.atlassian.mobilekit.module.directory.gql.NameValue;
import com.atlassian.mobilekit.module.directory.gql.PlainValue;
import com.atlassian.mobilekit.module.directory.gql.Response;
import com.atlassian.mobilekit.module.directory.gql.StringValue;
import com.atlassian.mobilekit.module.directory.model.Presence;
import com.atlassian.mobilekit.module.directory.model.Room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DirectoryServiceImpl extends UserDirectoryServiceImpl implements DirectoryService {
    /**
     * Sent as the userId argument in Search and RoomSearch requests.
     */
    private final String userId;

    @Deprecated
    public DirectoryServiceImpl(OkHttpClient client, String userId, String cloudId, String baseUrl) {
        this(new CloudConfig(client, new BaseUrl(baseUrl), cloudId), userId, null);
    }

    @Deprecated
    public DirectoryServiceImpl(OkHttpClient client, String userId, String cloudId, String baseUrl, String productId) {
        this(new CloudConfig(client, new BaseUrl(baseUrl), cloudId), userId, productId);
    }

    public DirectoryServiceImpl(CloudConfig config, String userId, String productId) {
        super(config, productId);
        this.userId = userId;
    }

    @Override
    public Future<RoomSearchResult.Cursor> searchRooms(String query, String cursor, int size, Room.RoomType... filters) {
        // Only the cursor object of the response is kept. The request text comes from
        // getRoomSearchRequest, which sends an empty cursor when the cursor is null.
        return getApi().searchRooms(getRoomSearchRequest(query, cursor, size, filters)).subscribeOn(Schedulers.io()).map(new Func1<Response<RoomSearchResult>, RoomSearchResult.Cursor>() {
                           public RoomSearchResult.Cursor call(Response<RoomSearchResult> response) {
                               return response.getData().getCursor();
                           }
                       }).toBlocking().toFuture();
    }

    @Override
    public Future<List<SearchResult.Item>> search(String query, Room.RoomType... filter) {
        // Same as the boolean overload with excludeInactive false, so no users filter is sent.
        return search(query, false, filter);
    }

    @Override
    public Future<List<SearchResult.Item>> search(String query, boolean excludeInactive, Room.RoomType... filter) {
        return getApi().search(getSearchQuery(query, excludeInactive, filter)).subscribeOn(Schedulers.io()).map(new Func1<Response<SearchResult>, List<SearchResult.Item>>() {
                           public List<SearchResult.Item> call(Response<SearchResult> response) {
                               return response.getData().getItems();
                           }
                       }).toBlocking().toFuture();
    }

    @Override
    public Future<List<SearchResult.Item>> search(String query, Map<DirectoryUserFilter, Boolean> activeFilters, Room.RoomType... filter) {
        return getApi().search(getSearchQuery(query, activeFilters, filter)).subscribeOn(Schedulers.io()).map(new Func1<Response<SearchResult>, List<SearchResult.Item>>() {
                           public List<SearchResult.Item> call(Response<SearchResult> response) {
                               return response.getData().getItems();
                           }
                       }).toBlocking().toFuture();
    }

    @Override
    public Future<List<Presence>> bulkPresence(List<String> userIds) {
        PresenceBulkRequest presenceBulkRequest = new PresenceBulkRequest(userIds, getCloudConfig().getCloudId(), getProductId());
        // The outer Entity built on Empty wraps the PresenceBulk field, and its getQuery output is
        // the text that gets posted.
        Entity query = new Entity(Empty.EMPTY);
        query.addField(presenceBulkRequest);
        return getApi().bulkPresence(query.getQuery()).subscribeOn(Schedulers.io()).map(new Func1<Response<PresenceBulkResult>, List<Presence>>() {
            public List<Presence> call(Response<PresenceBulkResult> response) {
                // The list keeps the order of the response entries, and PresenceBulkResult maps
                // null entries to Presence.UNKNOWN.
                return response.getData().getPresence();
            }
        }).toBlocking().toFuture();
    }

    /**
     * Only true is ever put in the map, so excludeInactive false leaves out the users filter
     * rather than sending excludeInactive false.
     */
    public String getSearchQuery(String query, boolean excludeInactive, Room.RoomType... filter) {
        Map<DirectoryUserFilter, Boolean> activeFilters = new HashMap<>();
        if (excludeInactive) {
            activeFilters.put(DirectoryUserFilter.EXCLUDE_INACTIVE, true);
        }
        return getSearchQuery(query, activeFilters, filter);
    }

    /**
     * Builds the Search field with userId, cloudId and query arguments, selecting id, type, title,
     * cloud_id and meta key/value. activeFilters must not be null; an empty map means no users
     * part. The filter argument is added only when at least one part exists. For example, one room
     * type with an empty map yields a filter that holds rooms only.
     */
    public String getSearchQuery(String query, Map<DirectoryUserFilter, Boolean> activeFilters, Room.RoomType... filter) {
        List<GraphQlExpression> searchFragmentArguments = new ArrayList<>();
        searchFragmentArguments.add(new NameValue("userId", this.userId));
        searchFragmentArguments.add(new NameValue("cloudId", getCloudConfig().getCloudId()));
        searchFragmentArguments.add(new NameValue("query", query));
        Entity filtersEntity = new Entity(Empty.EMPTY);
        boolean hasFilters = false;
        // A null varargs array and an empty one both mean no room filter.
        if (filter != null && filter.length > 0) {
            filtersEntity.addField(createRoomFilter(filter));
            hasFilters = true;
        }
        if (!activeFilters.isEmpty()) {
            filtersEntity.addField(createUsersFilter(activeFilters));
            hasFilters = true;
        }
        if (hasFilters) {
            searchFragmentArguments.add(new NameValue("filter", filtersEntity));
        }
        Entity searchFragment = new Entity(new Function("Search", searchFragmentArguments));
        searchFragment.addField("id", "type", "title", "cloud_id");
        // meta is a named sub-selection with no arguments, and key and value are selected inside
        // it.
        Entity meta = new Entity("meta", Empty.EMPTY);
        meta.addField("key");
        meta.addField("value");
        searchFragment.addField(meta);
        Entity query2 = new Entity(Empty.EMPTY);
        query2.addField(searchFragment);
        return query2.getQuery();
    }

    /**
     * Nests the type list inside a rooms object, so the Search filter reads rooms, then type.
     */
    private static NameValue createRoomFilter(Room.RoomType... filter) {
        Entity roomsFilter = new Entity(Empty.EMPTY);
        roomsFilter.addField(createFilterType(filter));
        return new NameValue("rooms", roomsFilter);
    }

    private static NameValue createInactiveUsersFilter() {
        Entity filter = new Entity(Empty.EMPTY);
        filter.addField(new NameValue("excludeInactive", new PlainValue(true)));
        return new NameValue("users", filter);
    }

    /**
     * Each room type is sent as its string value in array order, and duplicates are kept. Callers
     * must pass a non-null array.
     */
    private static NameValue createFilterType(Room.RoomType[] filter) {
        ArrayValue arrayValue = new ArrayValue();
        for (int i = 0; i < filter.length; i++) {
            arrayValue.add(new StringValue(filter[i].getValue()));
        }
        return new NameValue("type", arrayValue);
    }

    /**
     * Each map entry becomes a boolean argument named by the filter's value, so entries mapped to
     * false are still sent. For example, EXCLUDE_BOTS mapped to false gives excludeBots false. All
     * entries sit inside a users object.
     */
    private static NameValue createUsersFilter(Map<DirectoryUserFilter, Boolean> activeFilters) {
        Entity filter = new Entity(Empty.EMPTY);
        List<Map.Entry<DirectoryUserFilter, Boolean>> filterList = new ArrayList<>(activeFilters.entrySet());
        // Sort by filter name so the generated query is stable
        Collections.sort(filterList, (entry1, entry2) -> entry1.getKey().getValue().compareTo(entry2.getKey().getValue()));
        for (Map.Entry<DirectoryUserFilter, Boolean> filterEntry : filterList) {
            filter.addField(new NameValue(filterEntry.getKey().getValue(), new PlainValue(filterEntry.getValue().booleanValue())));
        }
        return new NameValue("users", filter);
    }

    /**
     * Builds the RoomSearch field with userId, cloudId, query, cursor and size arguments plus an
     * optional type filter. It selects cursor, size and a result block of conversation fields.
     */
    private String getRoomSearchRequest(String query, String cursor, int size, Room.RoomType... filter) {
        List<GraphQlExpression> requestArguments = new ArrayList<>();
        requestArguments.add(new NameValue("userId", new StringValue(this.userId)));
        requestArguments.add(new NameValue("cloudId", new StringValue(getCloudConfig().getCloudId())));
        requestArguments.add(new NameValue("query", new StringValue(query)));
        String cursorValue = cursor;
        // A null cursor becomes an empty string, so the cursor argument is always sent.
        if (cursor == null) {
            cursorValue = "";
        }
        requestArguments.add(new NameValue("cursor", new StringValue(cursorValue)));
        requestArguments.add(new NameValue("size", new PlainValue(size)));
        // Here the room types go straight under filter as type, without the rooms wrapper that
        // Search uses.
        if (filter != null && filter.length > 0) {
            Entity filtersEntity = new Entity(Empty.EMPTY);
            filtersEntity.addField(createFilterType(filter));
            requestArguments.add(new NameValue("filter", filtersEntity));
        }
        Entity requestBody = new Entity(new Function("RoomSearch", requestArguments));
        requestBody.addField("cursor");
        requestBody.addField("size");
        Entity result = new Entity(new PlainValue("result"));
        result.addField("conversationId", "name", "privacy", "topic", "type", "modified", "avatarUrl", "creatorId", "isArchived");
        // created is requested through a call with a format argument rather than as a bare field
        // name.
        result.addField(new Function("created", new NameValue("format", new StringValue("DD/MM/YYYY hh:mm:ss"))));
        requestBody.addField(result);
        Entity query2 = new Entity(Empty.EMPTY);
        query2.addField(requestBody);
        return query2.getQuery();
    }
}
