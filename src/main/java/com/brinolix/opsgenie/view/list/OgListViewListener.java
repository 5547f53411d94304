/*
 * Callback for a clicked list item, given together with its row view.
 */
package com.brinolix.opsgenie.view.list;

import android.view.View;

public interface OgListViewListener <T, S extends View> {

    void onClick(T item, S view);
}
