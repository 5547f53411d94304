/*
 * Exposes an identifier, a name and a CustomerEntityType for each item.
 */
package com.brinolix.opsgenie.beans;

import com.brinolix.opsgenie.beans.user.CustomerEntityType;

public interface IAutoCompleteItem {
    String getIdentifier();

    CustomerEntityType getCustomerEntityType();

    String getName();
}
