/*
 * Holds the application's pools as static singletons, and each getter returns the same instance on
 * every call, so all callers share their contents. Because the alert list pools register with the
 * alert pool from their constructors, the order of these static fields matters. AlertPool's
 * transitions move alerts among the open, closed, unacked and not-seen pools, but never touch the
 * all-alerts or saved-search pools.
 */
package com.brinolix.opsgenie.action.prefetch.pool;

import com.brinolix.opsgenie.beans.schedule.DashboardOnCall;
import com.brinolix.opsgenie.beans.user.DashboardCounts;
import com.brinolix.opsgenie.beans.user.Escalation;
import com.brinolix.opsgenie.beans.user.Group;
import com.brinolix.opsgenie.beans.user.Schedule;
import com.brinolix.opsgenie.beans.user.Team;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.beans.user.UserRights;

/**
 * instance of pools
 */
public class Pools {
    /**
     * pool instances
     */
    private static final AlertPool ALERT_POOL= new AlertPool();

    /**
     * This field must stay below ALERT_POOL. The AlertListPool constructor calls getAlertPool(),
     * which would still return null if this field were initialized first, and the constructor
     * would throw a NullPointerException.
     */
    private static final AlertListPool ALL_ALERTS  = new AlertListPool();

    private static final AlertListPool OPEN_ALERTS  = new AlertListPool();

    private static final AlertListPool CLOSED_ALERTS  = new AlertListPool();

    private static final AlertListPool UNACKED_ALERTS  = new AlertListPool();

    private static final AlertListPool NOTSEEN_ALERTS = new AlertListPool();

    private static final AlertListPool SAVED_SEARCH_ALERTS = new AlertListPool();

    /**
     * The pool starts with a null object, and get() returns null until setObject is called.
     */
    private static final ObjectPool<UserRights> USER_RIGHTS_POOL = new ObjectPool<UserRights>(null);

    private static final ObjectPool<DashboardCounts> DASHBOARD_COUNTS_POOL = new ObjectPool<DashboardCounts>(null);

    private static final ObjectPool<DashboardOnCall> DASHBOARD_ON_CALL_POOL = new ObjectPool<DashboardOnCall>(null);

    /**
     * isFetched stays false until addObjects runs, and clearPool resets it.
     */
    private static final ListPoolWithFetchSupport<User> ASSIGN_CANDIDATES = new ListPoolWithFetchSupport<User>();

    private static final ListPoolWithFetchSupport<User> RECIPIENT_CANDIDATES = new ListPoolWithFetchSupport<User>();

    private static final ListPoolWithFetchSupport<Team> TEAM_CANDIDATES = new ListPoolWithFetchSupport<Team>();

    /**
     * This is the only candidate pool that offers getById and getListByIds lookups.
     */
    private static final AutoCompleteItemPool<Escalation> ESCALATION_CANDIDATES = new AutoCompleteItemPool<Escalation>();

    private static final ListPoolWithFetchSupport<Group> GROUP_CANDIDATES = new ListPoolWithFetchSupport<Group>();

    private static final ListPoolWithFetchSupport<Schedule> SCHEDULE_CANDIDATES = new ListPoolWithFetchSupport<Schedule>();

    /**
     * @return ALL_ALERTS pool instance
     */
    public static AlertListPool getAllAlertsPool() {
        return ALL_ALERTS;
    }

    /**
     * @return OPEN_ALERTS pool instance
     */
    public static AlertListPool getOpenAlertsPool() {
        return OPEN_ALERTS;
    }

    /**
     * @return CLOSED_ALERTS pool instance
     */
    public static AlertListPool getClosedAlertsPool() {
        return CLOSED_ALERTS;
    }

    /**
     * @return UNACKED_ALERTS pool instance
     */
    public static AlertListPool getUnackedAlertsPool() {
        return UNACKED_ALERTS;
    }

    /**
     * @return NOTSEEN_ALERTS pool instance
     */
    public static AlertListPool getNotseenAlertsPool() {
        return NOTSEEN_ALERTS;
    }

    public static AlertListPool getSavedSearchAlertsPool(){
        return SAVED_SEARCH_ALERTS;
    }

    /**
     * @return USER_RIGHTS_POOL pool instance
     */
    public static ObjectPool<UserRights> getUserRightsPool() {
        return USER_RIGHTS_POOL;
    }

    /**
     * @return DASHBOARD_COUNTS_POOL pool instance
     */
    public static ObjectPool<DashboardCounts> getDashboardCountsPool() {
        return DASHBOARD_COUNTS_POOL;
    }

    /**
     * @return DASHBOARD_ON_CALL_POOL pool instance
     */
    public static ObjectPool<DashboardOnCall> getDashboardOnCallPool() { return DASHBOARD_ON_CALL_POOL; }

    /**
     * @return ASSIGN_CANDIDATES pool instance
     */
    public static ListPoolWithFetchSupport<User> getAssignCandidatesPool() { return ASSIGN_CANDIDATES; }

    /**
     * @return RECIPIENT_CANDIDATES pool instance
     */
    public static ListPoolWithFetchSupport<User> getRecipientCandidatesPool() { return RECIPIENT_CANDIDATES; }

    /**
     * @return TEAM_CANDIDATES pool instance
     */
    public static ListPoolWithFetchSupport<Team> getTeamCandidatesPool() { return TEAM_CANDIDATES; }

    /**
     * @return ESCALATION_CANDIDATES pool instance
     */
    public static AutoCompleteItemPool<Escalation> getEscalationCandidatesPool() { return ESCALATION_CANDIDATES; }

    /**
     * @return GROUP_CANDIDATES pool instance
     */
    public static ListPoolWithFetchSupport<Group> getGroupCandidatesPool() { return GROUP_CANDIDATES; }

    /**
     * @return SCHEDULE_CANDIDATES pool instance
     */
    public static ListPoolWithFetchSupport<Schedule> getScheduleCandidatesPool() { return SCHEDULE_CANDIDATES; }

    /**
     * @return ALERT pool instance
     */
    public static AlertPool getAlertPool() {
        // This is the instance that each AlertListPool registered with for deletion callbacks
        // during construction.
        return ALERT_POOL;
    }
    /**
     * remove all pools data
     */
    private static void clearAllForTest() {
        // Only the map of pooled alerts is emptied; every listener registration, including those
        // of the list pools, stays in place.
        ALERT_POOL.clear();
        // AlertListPool.clearPool also resets isEnded, so paging starts over.
        ALL_ALERTS.clearPool();
        OPEN_ALERTS.clearPool();
        CLOSED_ALERTS.clearPool();
        UNACKED_ALERTS.clearPool();
        NOTSEEN_ALERTS.clearPool();
        // Object pools are set to null rather than emptied.
        DASHBOARD_COUNTS_POOL.clearPool();
        DASHBOARD_ON_CALL_POOL.clearPool();
        // Candidate pools are emptied and their isFetched flag is reset.
        ASSIGN_CANDIDATES.clearPool();
        RECIPIENT_CANDIDATES.clearPool();
        TEAM_CANDIDATES.clearPool();
        ESCALATION_CANDIDATES.clearPool();
        USER_RIGHTS_POOL.clearPool();
        GROUP_CANDIDATES.clearPool();
        SCHEDULE_CANDIDATES.clearPool();
        SAVED_SEARCH_ALERTS.clearPool();
    }

}
