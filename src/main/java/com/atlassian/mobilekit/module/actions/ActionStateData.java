/*
 * An ActionParam that also carries an ActionState, which is fixed at construction.
 */
package com.atlassian.mobilekit.module.actions;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.module.editor.content.ActionState;
import com.atlassian.mobilekit.module.editor.service.ActionParam;

public class ActionStateData extends ActionParam {

    @NonNull
    private final ActionState state;

    public ActionStateData(@NonNull String key, @NonNull String value, @NonNull String displayName, @NonNull ActionState state) {
        super(key, value, displayName);
        this.state = state;
    }

    /**
     * The title is passed as both key and value, so the title "Done" gives key "Done" and value
     * "Done".
     */
    public ActionStateData(@NonNull String title, @NonNull String displayName, @NonNull ActionState state) {
        super(title, title, displayName);
        this.state = state;
    }

    @NonNull
    public ActionState getState() {
        return state;
    }
}
