/*
 * Holds a rule's id, name and numeric order, and offers it as an IAutoCompleteItem whose
 * identifier is the name and whose entity type is SCHEDULE_RULE. equals and hashCode both use id,
 * name and order. Two rules are equal only when all three match, with a null field equal only to
 * null.
 */
package com.brinolix.opsgenie.beans.schedule;

import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.user.CustomerEntityType;

public class WhoIsOnCallScheduleRule implements IAutoCompleteItem
{
    private String id;
    private String name;
    private double order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The name, not the id, identifies this item.
     */
    @Override
    public String getIdentifier()
    {
        return name;
    }

    @Override
    public CustomerEntityType getCustomerEntityType()
    {
        return CustomerEntityType.SCHEDULE_RULE;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public double getOrder()
    {
        return order;
    }

    public void setOrder(double order)
    {
        this.order = order;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WhoIsOnCallScheduleRule that = (WhoIsOnCallScheduleRule) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the doubleToLongBits value used in hashCode.
        if (Double.compare(that.order, order) != 0) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        temp = Double.doubleToLongBits(order);
        // Folds the 64-bit pattern of order into an int by XORing its high and low halves.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
