/*
 * Immutable value holding three string identifiers. Equality and hashing use all three, so
 * instances can act as map keys or set members, and any of the three may be null.
 */
package com.atlassian.mobilekit.module.editor.service;

public class ActionParam {

    private final String containerAri;
    private final String localId;
    private final String objectAri;

    /**
     * Arguments come as container, object, then local id, which is not the field declaration
     * order; since all three are strings, callers must keep this order.
     */
    public ActionParam(String containerAri, String objectAri, String localId) {
        this.containerAri = containerAri;
        this.localId = localId;
        this.objectAri = objectAri;
    }

    public String getLocalId() {
        return localId;
    }

    public String getObjectAri() {
        return objectAri;
    }

    public String getContainerAri() {
        return containerAri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActionParam that = (ActionParam) o;

        // Each field is compared null-safely: two nulls count as equal, and a null against a
        // non-null counts as unequal.
        if (containerAri != null ? !containerAri.equals(that.containerAri) : that.containerAri != null) return false;
        if (objectAri != null ? !objectAri.equals(that.objectAri) : that.objectAri != null) return false;
        return localId != null ? localId.equals(that.localId) : that.localId == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31, in the same order equals checks
        // them, and null fields add 0, so equal instances always hash alike.
        int result = containerAri != null ? containerAri.hashCode() : 0;
        result = 31 * result + (objectAri != null ? objectAri.hashCode() : 0);
        result = 31 * result + (localId != null ? localId.hashCode() : 0);
        return result;
    }
}
