package com.brinolix.opsgenie.action.prefetch.pool;

import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.util.ErrorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * list of alerts - using alertPool
 */
public final class AlertListPool extends ListPool<Alert> implements AlertPool.AlertDeletionListener {
    private boolean isEnded = false;
    private boolean isErrorOccurred;

    /**
     * Registers this list with the shared alert pool. Nothing in the shown code unregisters it, so
     * each instance stays referenced by the pool's deletion listener list.
     */
    AlertListPool() {
        Pools.getAlertPool().listenForDeletion(this);
    }

    /**
     * add alert list to pool
     *
     * @param alertList is added pool
     */
    public void addAlertsToBack(List<Alert> alertList) {
        if (alertList == null) {
            ErrorUtil.logException(TAG, "WTF: Alert is null. System is trying to add null list");
        } else {
            // Each alert passes through the shared pool, so this list stores the pooled instance,
            // not the incoming copy. Removal compares by identity and depends on that.
            for (Alert alert : alertList) {
                addAlert(Pools.getAlertPool().addOrUpdateAlert(alert), false);
            }
            // A successful batch clears an earlier fetch error.
            isErrorOccurred = false;
            // The page size is 10. A batch that is empty or not a multiple of 10 ends paging: 25
            // alerts ends it, 20 does not.
            if (alertList.size() == 0 || alertList.size() % 10 != 0) {
                isEnded = true;
            }
        }
    }

    void addAlert(Alert alert, boolean addToBeginning) {
        if (alert == null) {
            ErrorUtil.logException(TAG, "WTF: Alert is null. System is trying to add null as an alert");
        } else {
            if (addToBeginning) {
                object.add(0, alert);
            } else {
                object.add(alert);
            }
        }
    }

    void insertAlert(Alert alert) {
        if (alert == null) {
            ErrorUtil.logException(TAG, "WTF: Alert is null. System is trying to insert null as an alert");
        } else {
            // Keeps the list ordered by insertedAt, newest first. Ties go after existing equal
            // entries: inserting 30 into [50, 30, 30, 10] lands at index 3.
            int insertIndex = 0;
            int total = object.size();
            for (insertIndex = 0; insertIndex < total; insertIndex++) {
                long insertedAt = object.get(insertIndex).getInsertedAt();
                if (insertedAt < alert.getInsertedAt()) {
                    break;
                }
            }
            object.add(insertIndex, alert);
        }
    }

    void removeAlert(Alert alert) {
        alertDeleted(alert);
    }

    /**
     * remove alert from pool
     *
     * @param alert is removed from pool
     */
    @Override
    public void alertDeleted(Alert alert) {
        if (alert != null) {
            int total = object.size();
            for (int i = 0; i < total; i++) {
                // Compares by identity and removes only the first match.
                if (object.get(i) == alert) {
                    object.remove(i);
                    break;
                }
            }
        } else {
            ErrorUtil.logException(TAG, "WTF: Alert is null. System is trying to delete null from alerts");
        }
    }

    /**
     * get elements with specified page number
     *
     * @param page of alert to return
     * @return a list of elements with @param page
     */
    public List<Alert> getPage(int page) {
        List<Alert> alerts = new ArrayList<Alert>();
        // Pages are 1-based. With 15 alerts, page 2 returns indices 10 to 14 (5 alerts), and page
        // 3 is empty because 15 < 21.
        if (page < 1 || object.size() < ((page - 1) * 10) + 1) {
            return alerts;
        }
        int end = Math.min(object.size(), page * 10);
        for (int i = (page - 1) * 10; i < end; i++) {
            alerts.add(object.get(i));
        }
        return alerts;
    }

    /**
     * check if pool has no more alerts (paging)
     *
     * @return true if pool page size is less than pagization default value. otherwise return false.
     */
    public boolean isEnded() {
        return isEnded;
    }

    /**
     * remove elements in pool and set isEnded flag to false
     */
    @Override
    public void clearPool() {
        super.clearPool();
        isEnded = false;
    }

    /**
     * check if page has page size elements
     *
     * @param page value
     * @return true if pool has pagesize*@param page elements
     */
    public boolean hasFullPage(int page) {
        boolean hasCompletePage = (object.size() >= (page * 10)) ? true : false;
        // && binds tighter than ||. A page counts as full if it holds 10 alerts, or if it holds
        // any alert and no more will arrive.
        return hasCompletePage || hasPage(page) && isEnded;
    }

    /**
     * check if page has any element
     *
     * @param page value
     * @return true if pool has at least pagesize*(@param page-1) + 1 elements
     */
    public boolean hasPage(int page) {
        return object.size() > ((page - 1) * 10);
    }

    /**
     * remove the elements of an incomplete page
     *
     * @param page value
     */
    public void trimPageIfNecessary(int page) {
        // Only trims while more data can arrive. The partial tail is dropped so the next fetch
        // refills the page from its start. With 14 alerts and page 2, indices 10 to 13 are
        // removed.
        if (!isEnded && !hasFullPage(page) && hasPage(page)) {
            int start = (page - 1) * 10;
            int end = object.size();
            // Always removes at start, end - start times, because each removal shifts the tail
            // left.
            for (int i = start; i < end; i++) {
                object.remove(start);
            }
        }
    }

    /**
     * @return last page number of pool
     */
    int lastPage() {
        // 0 when empty. 21 alerts gives 3.
        return (int) Math.ceil(object.size() / 10.0);
    }

    /**
     * check if @param page is the last page number
     *
     * @param page value
     * @return true if pool last page equals to @param page. otherwise return false
     */
    public boolean isLastPage(int page) {
        return lastPage() == page;
    }

    /**
     * get insertedAt value of last element of previous page
     *
     * @param page value
     * @return insertedAt attribute of last element of previous page or an empty string
     */
    public String getInsertedAtOfPreviousPage(int page) {
        // Last index of the previous page, clamped to the last element. Page 3 gives 19, or 14
        // when only 15 alerts exist. Page 1 or an empty pool gives -1, which returns "".
        int index = Math.min((page - 1) * 10 - 1, object.size() - 1);
        if (index >= object.size() || index < 0) {
            return "";
        }
        long insertedAt = object.get(index).getInsertedAt();
        return Long.toString(insertedAt);
    }

    /**
     * Set by the caller on a failed fetch and reset only by the next successful addAlertsToBack.
     * clearPool does not reset it.
     */
    public boolean isErrorOccurred() {
        return isErrorOccurred;
    }

    public void errorOccurredWhileFetchingList() {
        isErrorOccurred = true;
    }
}
