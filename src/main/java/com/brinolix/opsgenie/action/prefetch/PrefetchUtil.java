/*
 * Serves server data to callers through PrefetchResultListener callbacks: paged alert lists,
 * single alert details, candidate lists for assignees, recipients, teams, escalations, groups and
 * schedules, plus user rights and dashboard figures. Each get method first joins a GenericFetcher
 * already running under a string key. Otherwise it answers from the matching Pools entry, and only
 * after that starts a request through RequestBuilder, telling the CacheListener cacheHit or
 * cacheMiss on each path. Fetch callbacks write results into the shared pools. Alert-list page N
 * is requested from page N-1's insertedAt, so pages are chained and one page ahead is prefetched.
 */
package com.brinolix.opsgenie.action.prefetch;

import android.util.Log;

import com.brinolix.opsgenie.action.prefetch.pool.ListPoolWithFetchSupport;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.RequestBuilder;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.AlertListPageFilterTuple;
import com.brinolix.opsgenie.beans.schedule.DashboardOnCall;
import com.brinolix.opsgenie.beans.user.DashboardCounts;
import com.brinolix.opsgenie.beans.user.Escalation;
import com.brinolix.opsgenie.beans.user.Group;
import com.brinolix.opsgenie.beans.user.Schedule;
import com.brinolix.opsgenie.beans.user.Team;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.beans.user.UserRights;
import com.brinolix.opsgenie.error.OpsGenieRequestError;

import java.util.List;
import java.util.Map;

/**
 * This class serves as a coordinator between Fetcher Classes, Pool Classes and RequestBuilder.
 */
public class PrefetchUtil {

    /**
     * Every alert-list key starts with this prefix, so refreshAlertList can cancel all alert-list
     * fetchers with one call. A page's fetcher key is the list key with the page number appended,
     * e.g. "alertListopen" and page 3 give "alertListopen3".
     */
    private static final String ALERT_LIST_KEY_PREFIX = "alertList";
    private static final String OPEN_ALERTS_KEY = ALERT_LIST_KEY_PREFIX + "open";
    private static final String CLOSED_ALERTS_KEY = ALERT_LIST_KEY_PREFIX + "closed";
    private static final String ALL_ALERTS_KEY = ALERT_LIST_KEY_PREFIX + "all";
    private static final String NOT_SEEN_ALERTS_KEY = ALERT_LIST_KEY_PREFIX + "notSeen";
    private static final String UNACKED_ALERTS_KEY = ALERT_LIST_KEY_PREFIX + "unacked";
    /**
     * Saved-search keys also get "_" and the search id appended, so two saved searches use
     * different fetcher keys. For example, id "x" at page 2 gives "alertListsavedSearch_x2". Their
     * pool is still the single saved-search pool.
     */
    private static final String SAVED_SEARCH_ALERTS_KEY = ALERT_LIST_KEY_PREFIX + "savedSearch";
    /**
     * Detail fetchers are keyed by this plus the alert id. The prefix differs from the alert-list
     * prefix, so refreshAlertList leaves detail fetches running.
     */
    private static final String ALERT_DETAILS_KEY = "details";
    /**
     * The six candidate keys serve both as fetcher keys and as the switch labels in
     * fetchAutoCompleteItemList, which throws for any other key.
     */
    private static final String ASSIGN_CANDIDATES_KEY = "assign";
    private static final String RECIPIENT_CANDIDATES_KEY = "recipient";
    private static final String TEAM_CANDIDATES_KEY = "team";
    private static final String ESCALATION_CANDIDATES_KEY = "escalation";
    private static final String GROUP_CANDIDATES_KEY = "group";
    private static final String SCHEDULE_CANDIDATES_KEY = "schedule";
    /**
     * These single-object keys name one fetcher each; the get methods join a fetcher found under
     * them instead of sending a second request.
     */
    private static final String DASHBOARD_COUNTS_KEY = "dashboardCounts";
    private static final String DASHBOARD_ON_CALL_KEY = "dashboardOnCall";
    private static final String USER_RIGHTS = "userRights";
    /**
     * Used as the action source when fetchAlertList re-issues a page after the previous page has
     * landed, in place of the caller's source.
     */
    private static final String ACTION_SOURCE = "prefetchUtil";

    /**
     * Every member is static. The protected constructor limits instance creation to this package
     * and subclasses.
     */
    protected PrefetchUtil() {

    }

    /**
     * Builds the parameter for the open list (key "alertListopen", filter "open", the open-alerts
     * pool) and passes it to getAlertList(AlertListParameter). The sibling methods below differ
     * only in key, filter string and pool.
     */
    private static void getOpenAlerts(PrefetchResultListener<List<Alert>> listener, int page, CacheListener cacheListener, String actionSource) {
        getAlertList(new AlertListParameter.AlertListParameterBuilder().setListener(listener).setPage(page)
                .setKey(OPEN_ALERTS_KEY).setFilter("open")
                .setCacheListener(cacheListener)
                .setAlertPages(Pools.getOpenAlertsPool())
                .setActionSource(actionSource).build());
    }

    /**
     * Closed-list variant of getOpenAlerts: closed key, filter "closed", closed pool.
     */
    private static void getClosedAlerts(PrefetchResultListener<List<Alert>> listener, int page, CacheListener cacheListener, String actionSource) {
        getAlertList(new AlertListParameter.AlertListParameterBuilder().setListener(listener).setPage(page)
                .setKey(CLOSED_ALERTS_KEY).setFilter("closed")
                .setCacheListener(cacheListener)
                .setAlertPages(Pools.getClosedAlertsPool())
                .setActionSource(actionSource).build());
    }

    /**
     * Unacked-list variant: unacked key, filter "unacked", unacked pool.
     */
    private static void getUnackedAlerts(PrefetchResultListener<List<Alert>> listener, int page, CacheListener cacheListener, String actionSource) {

        getAlertList(new AlertListParameter.AlertListParameterBuilder().setListener(listener).setPage(page)
                .setKey(UNACKED_ALERTS_KEY).setFilter("unacked")
                .setCacheListener(cacheListener)
                .setAlertPages(Pools.getUnackedAlertsPool())
                .setActionSource(actionSource).build());
    }

    /**
     * The filter is the lower-case "notseen", matching the case label in the public dispatcher,
     * while the key uses "notSeen".
     */
    private static void getNotSeenAlerts(PrefetchResultListener<List<Alert>> listener, int page, CacheListener cacheListener, String actionSource) {
        getAlertList(new AlertListParameter.AlertListParameterBuilder().setListener(listener).setPage(page)
                .setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen")
                .setCacheListener(cacheListener)
                .setAlertPages(Pools.getNotseenAlertsPool())
                .setActionSource(actionSource).build());
    }

    /**
     * The fetcher key carries the saved search id, and the id is also passed on for the request
     * parameters. The pool is the one saved-search pool, taken without the id.
     */
    private static void getSavedSearchAlerts(PrefetchResultListener<List<Alert>> listener, int page, CacheListener cacheListener, String actionSource, String saveSearchId) {
        getAlertList(new AlertListParameter.AlertListParameterBuilder().setListener(listener).setPage(page)
                .setKey(SAVED_SEARCH_ALERTS_KEY+"_"+saveSearchId).setFilter("savedSearchAlerts")
                .setCacheListener(cacheListener)
                .setAlertPages(Pools.getSavedSearchAlertsPool())
                .setActionSource(actionSource).setSaveSeachId(saveSearchId).build());
    }

    /**
     * The filter is "All" with a capital A, matching the dispatcher's case label exactly.
     */
    private static void getAllAlerts(PrefetchResultListener<List<Alert>> listener, int page, CacheListener cacheListener, String actionSource) {
        getAlertList(new AlertListParameter.AlertListParameterBuilder().setListener(listener).setPage(page)
                .setKey(ALL_ALERTS_KEY).setFilter("All")
                .setCacheListener(cacheListener)
                .setAlertPages(Pools.getAllAlertsPool())
                .setActionSource(actionSource).build());
    }

    /**
     * Resolves one page through four cases, tested in order: a fetch already running for this
     * page, a full page in the pool, a pool marked ended, or a new fetch. Results from the network
     * paths pass through listSingularityListener. Pooled pages go straight to the caller's
     * listener.
     */
    private static void getAlertList(final AlertListParameter alertListParameter) {
        Log.i(TAG, "getAlertList " + alertListParameter.getKey() + " " + alertListParameter.getPage());
        // A non-null fetcher means this exact page is already being fetched. For example, closed
        // page 2 looks up "alertListclosed2".
        GenericFetcher<List<Alert>> fetcher = GenericFetcher.getFetcher(alertListParameter.getKey() + alertListParameter.getPage());
        // Swaps each fetched alert for the instance held by the shared alert pool, adding it there
        // when absent. Every list and the details view then share one object per alert. The list
        // is edited in place before the caller receives it.
        final PrefetchResultListener<List<Alert>> listSingularityListener = new PrefetchResultListener<List<Alert>>() {
            @Override
            public void onPrefetchSuccess(List<Alert> result) {
                // An indexed loop is used so each slot can be replaced with set(i, ...) while
                // walking the list.
                for (int i = 0; i < result.size(); i++) {
                    Alert existingAlert = Pools.getAlertPool().addAlertIfNotExists(result.get(i));
                    result.set(i, existingAlert);
                }
                alertListParameter.getListener().onPrefetchSuccess(result);
            }

            @Override
            public void onPrefetchError(OpsGenieRequestError error) {
                alertListParameter.getListener().onPrefetchError(error);
            }
        };
        // This page is already in flight, so join it and also ask for page+1. While this page is
        // not pooled yet, fetchAlertList chains page+1 onto this page's fetcher instead of sending
        // it at once.
        if (fetcher != null) {
            alertListParameter.getCacheListener().cacheMiss();
            fetcher.getObjectAsync(listSingularityListener);
            fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(alertListParameter.getPage() + 1).
                    setAlertPages(alertListParameter.getAlertPool()).setKey(alertListParameter.getKey()).setFilter(alertListParameter.getFilter()).
                    setRefresh(false).setHighPriority(false).setActionSource(alertListParameter.getActionSource()).setSavedSearchId(alertListParameter.getSaveSearchId()).build());
        } else if (alertListParameter.getAlertPool().hasFullPage(alertListParameter.getPage())) {
            // The pool holds a full page, so it is answered synchronously and counted as a hit.
            alertListParameter.getCacheListener().cacheHit();
            alertListParameter.getListener().onPrefetchSuccess(alertListParameter.getAlertPool().getPage(alertListParameter.getPage()));
            // The next page is prefetched only when the pool reports this page as its last one.
            // Scrolling to the end of what is pooled therefore keeps one page loading ahead.
            if (alertListParameter.getAlertPool().isLastPage(alertListParameter.getPage())) {
                fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(alertListParameter.getPage() + 1).
                        setAlertPages(alertListParameter.getAlertPool()).setKey(alertListParameter.getKey()).setFilter(alertListParameter.getFilter()).
                        setRefresh(false).setHighPriority(false).setActionSource(alertListParameter.getActionSource()).setSavedSearchId(alertListParameter.getSaveSearchId()).build());
            }
        } else if (alertListParameter.getAlertPool().isEnded()) {
            // When the pool reports it has ended, the page is served from whatever it holds, which
            // may be shorter than a full page or empty. No request is made.
            alertListParameter.getCacheListener().cacheHit();
            alertListParameter.getListener().onPrefetchSuccess(alertListParameter.getAlertPool().getPage(alertListParameter.getPage()));
        } else {
            alertListParameter.getCacheListener().cacheMiss();
            // The pool is trimmed for this page before anything is fetched. previousPagePooled is
            // read after the trim, so it reflects the pool as fetchAlertList will see it.
            alertListParameter.getAlertPool().trimPageIfNecessary(alertListParameter.getPage());
            final boolean previousPagePooled = alertListParameter.getAlertPool().hasPage(alertListParameter.getPage() - 1);
            // fetchAlertList returns this page's fetcher when page N-1 is pooled, page N-1's
            // fetcher when only that one is in flight, and null otherwise. Example: for page 3,
            // with pages 1 and 2 pooled it returns the "…3" fetcher; with page 2 still loading it
            // returns the "…2" fetcher.
            fetcher = fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(alertListParameter.getPage()).
                    setAlertPages(alertListParameter.getAlertPool()).setKey(alertListParameter.getKey()).setFilter(alertListParameter.getFilter()).
                    setRefresh(false).setHighPriority(false).setActionSource(alertListParameter.getActionSource()).setSavedSearchId(alertListParameter.getSaveSearchId()).build());
            // When fetcher is null, neither branch runs and the caller's listener gets no callback
            // from this call.
            if (fetcher != null && !previousPagePooled) {
                // fetcher belongs to page N-1; page N is chained on it and is joined once it lands.
                fetcher.getObjectAsync(new PrefetchResultListener<List<Alert>>() {
                    @Override
                    public void onPrefetchSuccess(List<Alert> result) {
                        // Looks up page N's fetcher, which the chained callback inside
                        // fetchAlertList creates after page N-1 succeeds. If nothing is registered
                        // under the key at this moment, the caller is not called back.
                        GenericFetcher<List<Alert>> pageFetcher = GenericFetcher.getFetcher(alertListParameter.getKey() + alertListParameter.getPage());
                        if (pageFetcher != null) {
                            pageFetcher.getObjectAsync(listSingularityListener);
                        }
                    }

                    @Override
                    public void onPrefetchError(OpsGenieRequestError error) {
                        // A failure of page N-1 ends the wait, and the caller receives it as this
                        // page's error.
                        listSingularityListener.onPrefetchError(error);
                    }
                });
            } else if (fetcher != null) {
                // The returned fetcher is this page's own request. Join it, and start page+1,
                // which chains onto it.
                fetcher.getObjectAsync(listSingularityListener);
                fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(alertListParameter.getPage() + 1).
                        setAlertPages(alertListParameter.getAlertPool()).setKey(alertListParameter.getKey()).setFilter(alertListParameter.getFilter()).
                        setRefresh(false).setHighPriority(false).setActionSource(alertListParameter.getActionSource()).setSavedSearchId(alertListParameter.getSaveSearchId()).build());
            }
        }
    }

    /**
     * Public entry for assignable users. The five methods below take the same path with their own
     * key, pool and element type.
     */
    public static void getAssignCandidates(PrefetchResultListener<List<User>> listener, CacheListener cacheListener, String actionSource) {
        getAutoCompleteItemList(listener, ASSIGN_CANDIDATES_KEY, Pools.getAssignCandidatesPool(), cacheListener, actionSource);
    }

    public static void getRecipientCandidates(PrefetchResultListener<List<User>> listener, CacheListener cacheListener, String actionSource) {
        getAutoCompleteItemList(listener, RECIPIENT_CANDIDATES_KEY, Pools.getRecipientCandidatesPool(), cacheListener, actionSource);
    }

    public static void getTeamCandidates(PrefetchResultListener<List<Team>> listener, CacheListener cacheListener, String actionSource) {
        getAutoCompleteItemList(listener, TEAM_CANDIDATES_KEY, Pools.getTeamCandidatesPool(), cacheListener, actionSource);
    }

    public static void getEscalationCandidates(PrefetchResultListener<List<Escalation>> listener, CacheListener cacheListener, String actionSource) {
        getAutoCompleteItemList(listener, ESCALATION_CANDIDATES_KEY, Pools.getEscalationCandidatesPool(), cacheListener, actionSource);
    }

    public static void getGroupCandidates(PrefetchResultListener<List<Group>> listener, CacheListener cacheListener, String actionSource) {
        getAutoCompleteItemList(listener, GROUP_CANDIDATES_KEY, Pools.getGroupCandidatesPool(), cacheListener, actionSource);
    }

    public static void getScheduleCandidates(PrefetchResultListener<List<Schedule>> listener, CacheListener cacheListener, String actionSource) {
        getAutoCompleteItemList(listener, SCHEDULE_CANDIDATES_KEY, Pools.getScheduleCandidatesPool(), cacheListener, actionSource);
    }

    /**
     * Tries three things in order: join a fetch in flight under the key, answer with the whole
     * pooled list once the pool reports isFetched, or start a fetch. Candidate lists are not
     * paged, so the listener always gets the complete list.
     */
    private static <T> void getAutoCompleteItemList(final PrefetchResultListener<List<T>> listener, String key, ListPoolWithFetchSupport<T> itemListPool, final CacheListener cacheListener, String actionSource) {
        Log.i(TAG, "getUserList " + key);
        GenericFetcher<List<T>> fetcher = GenericFetcher.getFetcher(key);
        if (fetcher != null) {
            cacheListener.cacheMiss();
            fetcher.getObjectAsync(listener);
        } else if (itemListPool.isFetched()) {
            cacheListener.cacheHit();
            listener.onPrefetchSuccess(itemListPool.get());
        } else {
            cacheListener.cacheMiss();
            // fetchAutoCompleteItemList creates a fetcher when none is found and throws
            // IllegalArgumentException for a key outside the six candidate keys. Each public
            // caller here passes one of those keys.
            fetcher = fetchAutoCompleteItemList(itemListPool, key, actionSource);
            if (fetcher == null)
                Log.i(TAG, "getAlertList " + key + " users ignored");
            else
                fetcher.getObjectAsync(listener);
        }
    }

    /**
     * Looks up details in order: a fetch in flight under "details" plus the id, then the details
     * stored in the alert pool, then a new request. Joining a running fetch counts as a miss even
     * though no new request is sent.
     */
    public static void getAlertDetails(final PrefetchResultListener<Alert> listener, IAlertIdentifier alertIdentifier, CacheListener cacheListener, String actionSource) {
        GenericFetcher<Alert> fetcher = GenericFetcher.getFetcher(ALERT_DETAILS_KEY + alertIdentifier.getId());
        if (fetcher != null) {
            Log.i(TAG, "getAlertDetails from active fetch " + alertIdentifier.getId());
            cacheListener.cacheMiss();
            fetcher.getObjectAsync(listener);
        } else {
            // A null result means the pool holds no details for this identifier.
            Alert alertDetails = Pools.getAlertPool().getAlertDetails(alertIdentifier);
            if (alertDetails != null) {
                Log.i(TAG, "getAlertDetails using already fetched alert " + alertIdentifier.getId());
                cacheListener.cacheHit();
                listener.onPrefetchSuccess(alertDetails);
            } else {
                cacheListener.cacheMiss();
                fetchAlertDetails(listener, alertIdentifier, actionSource);
            }
        }
    }

    /**
     * Always sends a new request and registers a new fetcher under the details key, without
     * looking for one in flight; getAlertDetails does that check before calling. On success the
     * alert pool is updated before the caller is notified, so later lookups find the new details.
     */
    public static void fetchAlertDetails(final PrefetchResultListener<Alert> listener, IAlertIdentifier alertIdentifier, String actionSource) {
        Log.i(TAG, "fetchAlertDetails alert" + alertIdentifier.getId());
        GenericFetcher<Alert> fetcher = new GenericFetcher<>(ALERT_DETAILS_KEY + alertIdentifier.getId());
        new RequestBuilder<>(Alert.class)
                .withListener(fetcher.getListener())
                .withActionSource(actionSource)
                .withUrl(ParameterHelper.createAlertDetailsParameters(alertIdentifier))
                .doRequest();
        fetcher.getObjectAsync(new PrefetchResultListener<Alert>() {
            @Override
            public void onPrefetchSuccess(Alert result) {
                Pools.getAlertPool().addOrUpdateAlertDetails(result);
                listener.onPrefetchSuccess(result);
            }

            @Override
            public void onPrefetchError(OpsGenieRequestError error) {
                listener.onPrefetchError(error);
            }
        });
    }

    /**
     * Same three-step order as the dashboard getters. Pooled rights are unwrapped with
     * getUserRightMap, so the hit path and the fetch path both hand the caller a Map<String,
     * Boolean>.
     */
    public static void getUserRights(final PrefetchResultListener<Map<String, Boolean>> listener, CacheListener cacheListener, String actionSource) {
        Log.i(TAG, "getUserRights");
        GenericFetcher<Map<String, Boolean>> fetcher = GenericFetcher.getFetcher(USER_RIGHTS);
        if (fetcher != null) {
            cacheListener.cacheMiss();
            fetcher.getObjectAsync(listener);
        } else if(Pools.getUserRightsPool().get() != null){
            cacheListener.cacheHit();
            listener.onPrefetchSuccess(Pools.getUserRightsPool().get().getUserRightMap());
        } else{
            cacheListener.cacheMiss();
            fetchUserRights(listener, actionSource);
        }
    }

    /**
     * Uses the raw Map type because the request is built with Map.class. The result is wrapped in
     * UserRights for the pool, while the listener receives the raw map through an unchecked
     * conversion.
     */
    private static void fetchUserRights(final PrefetchResultListener<Map<String, Boolean>> listener, String actionSource) {
        Log.i(TAG, "fetchUserRights");
        GenericFetcher<Map> fetcher = new GenericFetcher<>(USER_RIGHTS);
        new RequestBuilder<>(Map.class)
                .withUrl(ParameterHelper.createUserRightsParameters())
                .withListener(fetcher.getListener())
                .withActionSource(actionSource)
                .withMethod(0)
                .doRequest();
        // The pool's update time is stamped when the request is sent, not when it returns, so it
        // is set even if the request later fails.
        Pools.getUserRightsPool().setLastPoolUpdate();
        fetcher.getObjectAsync(new PrefetchResultListener<Map>() {
            @Override
            public void onPrefetchSuccess(Map result) {
                UserRights userRights = new UserRights(result);
                Pools.getUserRightsPool().setObject(userRights);
                // listener is null when this is reached through fetchUserRights(String), which
                // only fills the pool.
                if (listener != null) {
                    listener.onPrefetchSuccess(result);
                }
            }

            @Override
            public void onPrefetchError(OpsGenieRequestError error) {
                if (listener != null) {
                    listener.onPrefetchError(error);
                }
            }
        });
    }

    /**
     * Package-level variant that refreshes the rights pool with no caller to notify.
     */
    static void fetchUserRights(String actionSource) {
        fetchUserRights(null, actionSource);
    }

    /**
     * Tries three things in order: join the running dashboard-counts fetch, answer from a non-null
     * pooled value, or fetch.
     */
    public static void getDashboardCounts(final PrefetchResultListener<DashboardCounts> listener, CacheListener cacheListener, String actionSource) {
        Log.i(TAG, "getDashboardCount");
        GenericFetcher<DashboardCounts> fetcher = GenericFetcher.getFetcher(DASHBOARD_COUNTS_KEY);
        if (fetcher != null) {
            cacheListener.cacheMiss();
            fetcher.getObjectAsync(listener);
        } else if (Pools.getDashboardCountsPool().get() != null) {
            cacheListener.cacheHit();
            listener.onPrefetchSuccess(Pools.getDashboardCountsPool().get());
        } else {
            cacheListener.cacheMiss();
            fetchDashboardCounts(listener, actionSource);
        }
    }

    /**
     * Public and unconditional: it always sends a request, even when one is already running under
     * the same key. On success the pool is filled before the optional listener is called.
     */
    public static void fetchDashboardCounts(final PrefetchResultListener<DashboardCounts> listener, String actionSource) {
        Log.i(TAG, "fetchDashboardCounts");
        GenericFetcher<DashboardCounts> fetcher = new GenericFetcher<>(DASHBOARD_COUNTS_KEY);
        new RequestBuilder<>(DashboardCounts.class)
                .withUrl(ParameterHelper.createDashboardParameters())
                .withListener(fetcher.getListener())
                .withActionSource(actionSource)
                .doRequest();
        // Stamped when the request is sent, so it is set even if the request fails.
        Pools.getDashboardCountsPool().setLastPoolUpdate();
        fetcher.getObjectAsync(new PrefetchResultListener<DashboardCounts>() {
            @Override
            public void onPrefetchSuccess(DashboardCounts result) {
                Pools.getDashboardCountsPool().setObject(result);
                if (listener != null) {
                    listener.onPrefetchSuccess(result);
                }
            }

            @Override
            public void onPrefetchError(OpsGenieRequestError error) {
                if (listener != null) {
                    listener.onPrefetchError(error);
                }
            }
        });
    }

    /**
     * Package-level variant that only refreshes the counts pool.
     */
    static void fetchDashboardCounts(String actionSource) {
        fetchDashboardCounts(null, actionSource);
    }

    /**
     * Same order as getDashboardCounts, applied to the on-call pool and key.
     */
    public static void getDashboardOnCall(final PrefetchResultListener<DashboardOnCall> listener, final CacheListener cacheListener, String actionSource) {
        Log.i(TAG, "getDashboardOnCall");
        GenericFetcher<DashboardOnCall> fetcher = GenericFetcher.getFetcher(DASHBOARD_ON_CALL_KEY);
        if (fetcher != null) {
            cacheListener.cacheMiss();
            fetcher.getObjectAsync(listener);
        } else if (Pools.getDashboardOnCallPool().get() != null) {
            cacheListener.cacheHit();
            listener.onPrefetchSuccess(Pools.getDashboardOnCallPool().get());
        } else {
            cacheListener.cacheMiss();
            fetchDashboardOnCall(listener, actionSource);
        }
    }

    /**
     * Always sends a request. The result is stored in the on-call pool, and the listener may be
     * null.
     */
    public static void fetchDashboardOnCall(final PrefetchResultListener<DashboardOnCall> listener, String actionSource) {
        Log.i(TAG, "fetchDashboardOnCall");
        GenericFetcher<DashboardOnCall> fetcher = new GenericFetcher<>(DASHBOARD_ON_CALL_KEY);
        new RequestBuilder<>(DashboardOnCall.class)
                .withUrl(ParameterHelper.createDashboardOnCallParameters())
                .withListener(fetcher.getListener())
                .withActionSource(actionSource)
                .doRequest();
        Pools.getDashboardOnCallPool().setLastPoolUpdate();
        fetcher.getObjectAsync(new PrefetchResultListener<DashboardOnCall>() {
            @Override
            public void onPrefetchSuccess(DashboardOnCall result) {
                Pools.getDashboardOnCallPool().setObject(result);
                if (listener != null) {
                    listener.onPrefetchSuccess(result);
                }
            }

            @Override
            public void onPrefetchError(OpsGenieRequestError error) {
                if (listener != null) {
                    listener.onPrefetchError(error);
                }
            }
        });
    }

    /**
     * Package-level variant that only refreshes the on-call pool.
     */
    static void fetchDashboardOnCall(String actionSource) {
        fetchDashboardOnCall(null, actionSource);
    }

    /**
     * Package-level prefetch of one open-list page, with refresh off and low priority. It has no
     * listener, so the result only reaches the pool through fetchAlertList's own callback. The
     * four methods below do the same for their lists.
     */
    static void fetchOpenAlerts(int page, String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(page).
                setAlertPages(Pools.getOpenAlertsPool()).setKey(OPEN_ALERTS_KEY).setFilter("open").
                setRefresh(false).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Closed-list page prefetch; the result only fills the closed pool.
     */
    static void fetchClosedAlerts(int page, String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(page).
                setAlertPages(Pools.getClosedAlertsPool()).setKey(CLOSED_ALERTS_KEY).setFilter("closed").
                setRefresh(false).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Unacked-list page prefetch; the result only fills the unacked pool.
     */
    static void fetchUnackedAlerts(int page, String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(page).
                setAlertPages(Pools.getUnackedAlertsPool()).setKey(UNACKED_ALERTS_KEY).setFilter("unacked").
                setRefresh(false).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Not-seen-list page prefetch with the lower-case "notseen" filter.
     */
    static void fetchNotSeenAlerts(int page, String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(page).
                setAlertPages(Pools.getNotseenAlertsPool()).setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen").
                setRefresh(false).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * All-list page prefetch with the "All" filter.
     */
    static void fetchAllAlerts(int page, String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(page).
                setAlertPages(Pools.getAllAlertsPool()).setKey(ALL_ALERTS_KEY).setFilter("All").
                setRefresh(false).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Fetchers are handled as raw types and cast here, so unchecked warnings are suppressed for
     * the whole method.
     */
    @SuppressWarnings("unchecked")
    private static GenericFetcher fetchAlertList(final FetchAlertsParameter fetchAlertsParameter) {
        Log.i(TAG, "fetchAlertList " + fetchAlertsParameter.getKey() + " " + fetchAlertsParameter.getPage());
        GenericFetcher fetcher = null;
        // Page N is requested from the insertedAt value of page N-1, so page N-1 must already be
        // pooled. For page 1 this checks page 0, and the refresh calls take this branch only when
        // that check passes.
        if (fetchAlertsParameter.getAlertPool().hasPage(fetchAlertsParameter.getPage() - 1)) {
            // Without refresh, a pool marked ended gets no further requests and null is returned.
            // With refresh set, the ended flag is ignored so page 1 can be read again.
            if (fetchAlertsParameter.isRefresh() || !fetchAlertsParameter.getAlertPool().isEnded()) {
                // The page number itself is not sent: the request carries only insertedAt and
                // either the filter or the saved search id, so page boundaries follow the alerts
                // already pooled.
                String insertedAt = fetchAlertsParameter.getAlertPool().getInsertedAtOfPreviousPage(fetchAlertsParameter.getPage());
                // A fetcher already running under the same page key is reused, so two callers
                // asking for one page share a single request.
                fetcher = GenericFetcher.getFetcher(fetchAlertsParameter.getKey() + fetchAlertsParameter.getPage());
                if (fetcher == null) {
                    fetcher = new GenericListFetcher<>(fetchAlertsParameter.getKey() + fetchAlertsParameter.getPage());
                    Log.i(TAG, fetcher.getClass().getSimpleName() + "_" + fetcher.hashCode());
                    // Saved-search keys are recognised by their prefix because they carry an id
                    // suffix. They are built from the saved search id instead of the filter.
                    if (fetchAlertsParameter.getKey().startsWith(SAVED_SEARCH_ALERTS_KEY)) {
                        String alertListParameters = ParameterHelper.createSavedSearchListAlertsParameters(insertedAt, fetchAlertsParameter.getSavedSearchId());
                        new RequestBuilder<>(Alert.AlertListWrapper.class)
                                .withHighPriority(fetchAlertsParameter.isHighPriority())
                                .withUrl(alertListParameters)
                                .withActionSource(fetchAlertsParameter.getActionSource())
                                .withListener(fetcher.getListener())
                                .withMethod(0)
                                .doRequest();
                    } else {
                        String alertListParameters = ParameterHelper.createListAlertsParameters(insertedAt, fetchAlertsParameter.getFilter());
                        new RequestBuilder<>(Alert.AlertListWrapper.class)
                                .withHighPriority(fetchAlertsParameter.isHighPriority())
                                .withUrl(alertListParameters)
                                .withActionSource(fetchAlertsParameter.getActionSource())
                                .withListener(fetcher.getListener())
                                .doRequest();
                        // Only this filter branch stamps the pool's update time when the request
                        // is sent.
                        fetchAlertsParameter.getAlertPool().setLastPoolUpdate();
                    }
                }
                // The pool is filled here, whether the fetcher was just created or reused; callers
                // only receive results.
                fetcher.getObjectAsync(new PrefetchResultListener<List<Alert>>() {
                    @Override
                    public void onPrefetchSuccess(List<Alert> result) {
                        // A page-1 result replaces the pool's contents, which is how a refresh
                        // drops stale pages; later pages are appended as they arrive. Example:
                        // with three pages pooled, a refresh leaves only the new page 1 after
                        // success.
                        if (fetchAlertsParameter.getPage() == 1) {
                            fetchAlertsParameter.getAlertPool().clearPool();
                        }
                        fetchAlertsParameter.getAlertPool().addAlertsToBack(result);
                    }

                    @Override
                    public void onPrefetchError(OpsGenieRequestError error) {
                        // Sets the pool's error flag, which isErrorOccurredWhenFetching reads back
                        // by filter.
                        fetchAlertsParameter.getAlertPool().errorOccurredWhileFetchingList();
                    }
                });
            }
        } else {
            // Page N-1 is not pooled, so look for its fetcher under the key plus N-1; page 5 of
            // the all list looks for "alertListall4". If none exists, nothing is requested and
            // null is returned.
            fetcher = (GenericListFetcher) GenericFetcher.getFetcher(fetchAlertsParameter.getKey() + (fetchAlertsParameter.getPage() - 1));
            if (fetcher != null) {
                fetcher.getObjectAsync(new PrefetchResultListener<List<Alert>>() {
                    @Override
                    public void onPrefetchSuccess(List<Alert> result) {
                        // Once page N-1 lands, asks for page N again with refresh off, the same
                        // priority and this class's ACTION_SOURCE. The repeated call re-tests
                        // hasPage, so it either sends the request or chains once more.
                        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(fetchAlertsParameter.getPage()).
                                setAlertPages(fetchAlertsParameter.getAlertPool()).setKey(fetchAlertsParameter.getKey()).setFilter(fetchAlertsParameter.getFilter()).
                                setRefresh(false).setHighPriority(fetchAlertsParameter.isHighPriority()).setActionSource(ACTION_SOURCE).setSavedSearchId(fetchAlertsParameter.getSavedSearchId()).build());
                    }

                    @Override
                    public void onPrefetchError(OpsGenieRequestError error) {
                    }
                });
            }
        }
        // The result is page N's fetcher, page N-1's fetcher, or null. getAlertList tells these
        // cases apart with its previousPagePooled check.
        return fetcher;
    }

    /**
     * Package-level prefetch of the assign candidates; it only fills the pool. The five methods
     * below do the same for their keys.
     */
    static void fetchAssignCandidates(String actionSource) {
        fetchAutoCompleteItemList(Pools.getAssignCandidatesPool(), ASSIGN_CANDIDATES_KEY, actionSource);
    }

    static void fetchRecipientCandidates(String actionSource) {
        fetchAutoCompleteItemList(Pools.getRecipientCandidatesPool(), RECIPIENT_CANDIDATES_KEY, actionSource);
    }

    static void fetchTeamCandidates(String actionSource) {
        fetchAutoCompleteItemList(Pools.getTeamCandidatesPool(), TEAM_CANDIDATES_KEY, actionSource);
    }

    static void fetchEscalationCandidates(String actionSource) {
        fetchAutoCompleteItemList(Pools.getEscalationCandidatesPool(), ESCALATION_CANDIDATES_KEY, actionSource);
    }

    static void fetchGroupCandidates(String actionSource) {
        fetchAutoCompleteItemList(Pools.getGroupCandidatesPool(), GROUP_CANDIDATES_KEY, actionSource);
    }

    static void fetchScheduleCandidates(String actionSource) {
        fetchAutoCompleteItemList(Pools.getScheduleCandidatesPool(), SCHEDULE_CANDIDATES_KEY, actionSource);
    }

    /**
     * Shared fetch for all six candidate lists. The key selects the wrapper class and parameters,
     * and the pool receives the unwrapped list.
     */
    @SuppressWarnings("unchecked")
    private static <T> GenericFetcher fetchAutoCompleteItemList(final ListPoolWithFetchSupport itemListPool, final String key, String actionSource) {
        Log.i(TAG, "fetchUserList " + key);
        // The cast assumes anything registered under a candidate key is a GenericListFetcher. Any
        // other type under the key would throw ClassCastException here.
        GenericListFetcher<T> fetcher = (GenericListFetcher<T>) GenericFetcher.getFetcher(key);
        if (fetcher == null) {
            fetcher = new GenericListFetcher<>(key);
            // The update time is stamped when a new request starts, not when a running fetcher is
            // reused.
            itemListPool.setLastPoolUpdate();
            // The String switch compares with equals, so the key must match one of the constants
            // exactly.
            switch (key) {
                case RECIPIENT_CANDIDATES_KEY:
                    new RequestBuilder<>(User.RecipientCandidateWrapper.class)
                            .withUrl(ParameterHelper.createRecipientCandidateParameters())
                            .withListener(fetcher.getListener())
                            .withActionSource(actionSource)
                            .doRequest();
                    break;
                case ASSIGN_CANDIDATES_KEY:
                    new RequestBuilder<>(User.AssignCandidateWrapper.class)
                            .withUrl(ParameterHelper.createListUsersParameters())
                            .withListener(fetcher.getListener())
                            .withActionSource(actionSource)
                            .doRequest();

                    break;
                case TEAM_CANDIDATES_KEY:
                    new RequestBuilder<>(Team.TeamCandidateWrapper.class)
                            .withUrl(ParameterHelper.createListTeamCandidatesParameters())
                            .withListener(fetcher.getListener())
                            .withActionSource(actionSource)
                            .withMethod(0)
                            .doRequest();
                    break;
                case ESCALATION_CANDIDATES_KEY:
                    new RequestBuilder<>(Escalation.EscalationWrapper.class)
                            .withUrl(ParameterHelper.createListEscalationCandidatesParameters())
                            .withListener(fetcher.getListener())
                            .withActionSource(actionSource)
                            .withMethod(0)
                            .doRequest();
                    break;
                case GROUP_CANDIDATES_KEY:
                    new RequestBuilder<>(Group.GroupCandidateWrapper.class)
                            .withUrl(ParameterHelper.createListGroupCandidatesParameters())
                            .withListener(fetcher.getListener())
                            .withActionSource(actionSource)
                            .withMethod(0)
                            .doRequest();
                    break;
                case SCHEDULE_CANDIDATES_KEY:
                    new RequestBuilder<>(Schedule.ScheduleCandidateWrapper.class)
                            .withUrl(ParameterHelper.createListScheduleCandidatesParameters())
                            .withListener(fetcher.getListener())
                            .withActionSource(actionSource)
                            .withMethod(0)
                            .doRequest();
                    break;
                default:
                    // An unrecognised key throws here, before any request is sent for it.
                    throw new IllegalArgumentException("Wrong key passed to PrefetchService.FetchUserList");
            }
        }
        // Success replaces the whole pool with the new list. Errors leave the previous contents in
        // place.
        fetcher.getObjectAsync(new PrefetchResultListener<List<T>>() {
            @Override
            public void onPrefetchSuccess(List<T> result) {
                itemListPool.clearPool();
                itemListPool.addObjects(result);
            }

            @Override
            public void onPrefetchError(OpsGenieRequestError error) {

            }
        });
        // Never null here: it is either the fetcher found under the key or the one just created.
        return fetcher;
    }

    /**
     * Reads page 1 of all five standard lists again with refresh on. The open list goes out at
     * high priority and the other four at normal priority. Saved-search lists are not refreshed
     * from here.
     */
    private static void refreshOpenAlerts(String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getOpenAlertsPool()).setKey(OPEN_ALERTS_KEY).setFilter("open").
                setRefresh(true).setHighPriority(true).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getClosedAlertsPool()).setKey(CLOSED_ALERTS_KEY).setFilter("closed").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());

        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getUnackedAlertsPool()).setKey(UNACKED_ALERTS_KEY).setFilter("unacked").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getNotseenAlertsPool()).setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getAllAlertsPool()).setKey(ALL_ALERTS_KEY).setFilter("All").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Same five page-1 refreshes, with the closed list at high priority.
     */
    private static void refreshClosedAlerts(String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getClosedAlertsPool()).setKey(CLOSED_ALERTS_KEY).setFilter("closed").
                setRefresh(true).setHighPriority(true).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getOpenAlertsPool()).setKey(OPEN_ALERTS_KEY).setFilter("open").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getUnackedAlertsPool()).setKey(UNACKED_ALERTS_KEY).setFilter("unacked").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getNotseenAlertsPool()).setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getAllAlertsPool()).setKey(ALL_ALERTS_KEY).setFilter("All").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Same five page-1 refreshes, with the unacked list at high priority.
     */
    private static void refreshUnackedAlerts(String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getUnackedAlertsPool()).setKey(UNACKED_ALERTS_KEY).setFilter("unacked").
                setRefresh(true).setHighPriority(true).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getOpenAlertsPool()).setKey(OPEN_ALERTS_KEY).setFilter("open").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getClosedAlertsPool()).setKey(CLOSED_ALERTS_KEY).setFilter("closed").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getNotseenAlertsPool()).setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getAllAlertsPool()).setKey(ALL_ALERTS_KEY).setFilter("All").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Same five page-1 refreshes, with the not-seen list at high priority.
     */
    private static void refreshNotSeenAlerts(String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getNotseenAlertsPool()).setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen").
                setRefresh(true).setHighPriority(true).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getOpenAlertsPool()).setKey(OPEN_ALERTS_KEY).setFilter("open").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getClosedAlertsPool()).setKey(CLOSED_ALERTS_KEY).setFilter("closed").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getUnackedAlertsPool()).setKey(UNACKED_ALERTS_KEY).setFilter("unacked").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getAllAlertsPool()).setKey(ALL_ALERTS_KEY).setFilter("All").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Same five page-1 refreshes, with the all list at high priority.
     */
    private static void refreshAllAlerts(String actionSource) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getAllAlertsPool()).setKey(ALL_ALERTS_KEY).setFilter("All").
                setRefresh(true).setHighPriority(true).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getOpenAlertsPool()).setKey(OPEN_ALERTS_KEY).setFilter("open").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getClosedAlertsPool()).setKey(CLOSED_ALERTS_KEY).setFilter("closed").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getUnackedAlertsPool()).setKey(UNACKED_ALERTS_KEY).setFilter("unacked").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getNotseenAlertsPool()).setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Refreshes six lists: the given saved search at high priority, keyed by its id, and the five
     * standard lists at normal priority.
     */
    private static void refreshSavedSearchAlerts(String actionSource, String savedSearchId) {
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getSavedSearchAlertsPool()).setKey(SAVED_SEARCH_ALERTS_KEY+"_"+savedSearchId).setFilter("savedSearchAlerts").
                setRefresh(true).setHighPriority(true).setActionSource(actionSource).setSavedSearchId(savedSearchId).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getAllAlertsPool()).setKey(ALL_ALERTS_KEY).setFilter("All").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getOpenAlertsPool()).setKey(OPEN_ALERTS_KEY).setFilter("open").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getClosedAlertsPool()).setKey(CLOSED_ALERTS_KEY).setFilter("closed").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getUnackedAlertsPool()).setKey(UNACKED_ALERTS_KEY).setFilter("unacked").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
        fetchAlertList(new FetchAlertsParameter.FetchAlertsParameterBuilder().setPage(1).
                setAlertPages(Pools.getNotseenAlertsPool()).setKey(NOT_SEEN_ALERTS_KEY).setFilter("notseen").
                setRefresh(true).setHighPriority(false).setActionSource(actionSource).build());
    }

    /**
     * Public entry for one page of a list. The filter string selects the list and is matched
     * case-sensitively. An unknown filter is only logged and the listener is never called. A null
     * filter makes the String switch throw NullPointerException.
     */
    public static void getAlertList(PrefetchResultListener<List<Alert>> prefetchResultListener, AlertListPageFilterTuple alertListPageFilterTuple, CacheListener cacheListener, String actionSource) {
        String filter = alertListPageFilterTuple.getFilter();
        int page = alertListPageFilterTuple.getPage();
        switch (filter) {
            case "open":
                getOpenAlerts(prefetchResultListener, page, cacheListener, actionSource);
                break;
            case "closed":
                getClosedAlerts(prefetchResultListener, page, cacheListener, actionSource);
                break;
            case "unacked":
                getUnackedAlerts(prefetchResultListener, page, cacheListener, actionSource);
                break;
            case "notseen":
                getNotSeenAlerts(prefetchResultListener, page, cacheListener, actionSource);
                break;
            case "All":
                getAllAlerts(prefetchResultListener, page, cacheListener, actionSource);
                break;
            case  "savedSearchAlerts":
                // Only the saved-search case reads the search id from the tuple.
                getSavedSearchAlerts(prefetchResultListener, page, cacheListener, actionSource, alertListPageFilterTuple.getSaveSearchId());
                break;
            default:
                Log.i(TAG, "getAlerts invalid filter");
                break;
        }
    }

    public static void refreshAlertList(String filter, String actionSource, String savedSearchId) {
        Log.i(TAG, "refreshAlertList filter " + filter);
        // Every alert-list key built in this class starts with this prefix, so page loads started
        // before the refresh are cancelled before the new page-1 requests are built. Detail
        // fetches use a different prefix and keep running.
        GenericFetcher.cancelFetchersWithPrefix(ALERT_LIST_KEY_PREFIX);
        switch (filter) {
            case "open":
                refreshOpenAlerts(actionSource);
                break;
            case "closed":
                refreshClosedAlerts(actionSource);
                break;
            case "unacked":
                refreshUnackedAlerts(actionSource);
                break;
            case "notseen":
                refreshNotSeenAlerts(actionSource);
                break;
            case "All":
                refreshAllAlerts(actionSource);
                break;
            case "savedSearchAlerts":
                // savedSearchId is only used for this filter; the other cases ignore it.
                refreshSavedSearchAlerts(actionSource, savedSearchId);
                break;
            default:
                Log.i(TAG, "getAlerts invalid filter");
                break;
        }
    }

    /**
     * Reports the error flag of the pool that matches the filter. An unknown filter gives false,
     * and a null filter throws from the switch.
     */
    public static boolean isErrorOccurredWhenFetching(String filter) {
        boolean isErrorOccurred = false;
        switch (filter) {
            case "open":
                isErrorOccurred = Pools.getOpenAlertsPool().isErrorOccurred();
                break;
            case "closed":
                isErrorOccurred = Pools.getClosedAlertsPool().isErrorOccurred();
                break;
            case "unacked":
                isErrorOccurred = Pools.getUnackedAlertsPool().isErrorOccurred();
                break;
            case "notseen":
                isErrorOccurred = Pools.getNotseenAlertsPool().isErrorOccurred();
                break;
            case "All":
                isErrorOccurred = Pools.getAllAlertsPool().isErrorOccurred();
                break;
            case "savedSearchAlerts":
                isErrorOccurred = Pools.getSavedSearchAlertsPool().isErrorOccurred();
                break;
            default:
                Log.i(TAG, "getAlerts invalid filter");
                break;
        }
        return isErrorOccurred;
    }

    /**
     * Empties the alert-list, candidate, dashboard and user-rights pools and cancels all fetchers.
     * The per-alert pool used for details and de-duplication is not among those cleared here.
     */
    static void clear() {
        clearAlertLists();
        clearUserLists();
        GenericFetcher.cancelAllFetchers();
        Pools.getTeamCandidatesPool().clearPool();
        Pools.getEscalationCandidatesPool().clearPool();
        Pools.getGroupCandidatesPool().clearPool();
        Pools.getScheduleCandidatesPool().clearPool();
        Pools.getDashboardCountsPool().clearPool();
        Pools.getDashboardOnCallPool().clearPool();
        Pools.getUserRightsPool().clearPool();
    }

    private static void clearAlertLists() {
        Pools.getAllAlertsPool().clearPool();
        Pools.getOpenAlertsPool().clearPool();
        Pools.getClosedAlertsPool().clearPool();
        Pools.getUnackedAlertsPool().clearPool();
        Pools.getNotseenAlertsPool().clearPool();
        Pools.getSavedSearchAlertsPool().clearPool();
    }

    private static void clearUserLists() {
        Pools.getAssignCandidatesPool().clearPool();
        Pools.getRecipientCandidatesPool().clearPool();
    }

    /**
     * Gives other package code the shared prefix, for example to match alert-list fetcher keys.
     */
    static String getAlertListKeyPrefix() {
        return ALERT_LIST_KEY_PREFIX;
    }


    /**
     * TAG is a compile-time constant, so the methods above may use it even though it is declared
     * last; Java inlines its value.
     */
    private static final String TAG = "PrefetchUtil";
}
