/*
 * Exposes a payload's items as a list of T, as AlertListWrapper does.
 */
package com.brinolix.opsgenie.beans;

import java.util.List;

public interface Wrapper<T> {
    List<T> getList();
}
