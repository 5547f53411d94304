/*
 * Adds identifier lookups to a fetchable list pool by scanning the pooled list linearly.
 */
package com.brinolix.opsgenie.action.prefetch.pool;

import com.brinolix.opsgenie.beans.IAutoCompleteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * auto complete item pool - list pool with fetch support and lookup by identifier
 * @param <T> is an auto complete item
 */
public class AutoCompleteItemPool<T extends IAutoCompleteItem> extends ListPoolWithFetchSupport<T>{
    /**
     * Returns the first item whose identifier equals the given one, or null when none does.
     */
    public T getById(String identifier) {
        T escalation = null;
        for (T currentEscalation : object) {
            if(currentEscalation.getIdentifier().equals(identifier))
            {
                escalation = currentEscalation;
                break;
            }
        }
        return escalation;
    }
    /**
     * Results follow the order of identifierList. An id listed twice, or shared by several items,
     * adds one entry per match.
     */
    public List<T> getListByIds(List<String> identifierList) {
        List<T> resultList = new ArrayList<T>();
        for(String id:identifierList)
        {
            for (T currentEscalation : object) {
                if (currentEscalation.getIdentifier().equals(id)) {
                    resultList.add(currentEscalation);
                }
            }
        }
        return resultList;
    }
}
