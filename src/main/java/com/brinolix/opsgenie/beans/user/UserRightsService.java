/*
 * Static entry points for permission checks on the UserRights held by the user-rights pool. When
 * the pool holds null, every right and every alert action is reported as allowed.
 */
package com.brinolix.opsgenie.beans.user;

import com.brinolix.opsgenie.action.prefetch.pool.Pools;

public class UserRightsService {
    public static boolean hasRight(String right){
        return Pools.getUserRightsPool().get() == null || Pools.getUserRightsPool().get().hasRight(right);
    }
    public static boolean hasAlertActionRight(String action){
        return Pools.getUserRightsPool().get() == null || Pools.getUserRightsPool().get().hasAlertActionRight(action);
    }
}
