/*
 * Holds the primary and secondary action lists for a media card, each with a flag saying whether
 * to show that group as a menu. The single-action setters wrap the action in a new one-element
 * list and clear the flag. The public list setters store the list as given and set the flag. Both
 * kinds ignore null input and leave the earlier list and flag in place. The with... methods call
 * these setters and return the same instance, so calls can be chained.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action;

import java.util.ArrayList;
import java.util.List;

public class MediaCardActions {

    /**
     * Stays null until a setter stores a list; the caller's own list is stored, so later changes
     * to it show up here.
     */
    private List<MediaCardAction> primaryActions;
    private boolean showPrimaryAsMenu = false;
    private List<MediaCardAction> secondaryActions;
    private boolean showSecondaryAsMenu = false;

    /***
     * Set a single MediaCardAction
     * @param action Action to set
     */
    public void setPrimaryAction(MediaCardAction action) {

        // A null action is ignored, so the earlier actions and menu flag stay as they were.
        if (action == null) {
            return;
        }

        List<MediaCardAction> list = convertToArray(action);
        // False because a lone action is shown directly rather than as a menu.
        setPrimaryActions(list, false);
    }

    public MediaCardActions withPrimaryAction(MediaCardAction primaryAction) {
        setPrimaryAction(primaryAction);
        return this;
    }

    public MediaCardActions withPrimaryActions(List<MediaCardAction> primaryActions) {
        setPrimaryActions(primaryActions);
        return this;
    }

    /**
     * Calls the private setter directly, so unlike setPrimaryActions(List) it accepts a null or
     * empty list and lets the caller pick the menu flag.
     */
    public MediaCardActions withPrimaryActions(List<MediaCardAction> primaryActions, boolean showPrimaryAsMenu) {
        setPrimaryActions(primaryActions, showPrimaryAsMenu);
        return this;
    }

    private void setPrimaryActions(List<MediaCardAction> primaryActions, boolean showAsMenu) {
        this.primaryActions = primaryActions;
        showPrimaryAsMenu = showAsMenu;
    }

    /***
     * Set a single MediaCardAction
     * @param action Action to set
     */
    public void setSecondaryAction(MediaCardAction action) {

        if (action == null) {
            return;
        }

        List<MediaCardAction> list = convertToArray(action);
        // As with the primary group, a single secondary action turns the menu flag off.
        setSecondaryActions(list, false);
    }

    public MediaCardActions withSecondaryAction(MediaCardAction secondaryAction) {
        setSecondaryAction(secondaryAction);
        return this;
    }

    public MediaCardActions withSecondaryActions(List<MediaCardAction> secondaryActions) {
        setSecondaryActions(secondaryActions);
        return this;
    }

    private void setSecondaryActions(List<MediaCardAction> secondaryActions, boolean showAsMenu) {
        this.secondaryActions = secondaryActions;
        showSecondaryAsMenu = showAsMenu;
    }

    /**
     * Wraps the action in a new mutable ArrayList, so a single action is stored in the same list
     * form as several.
     */
    private List<MediaCardAction> convertToArray(MediaCardAction action) {

        List<MediaCardAction> list = new ArrayList<>();
        list.add(action);

        return list;
    }

    public List<MediaCardAction> getPrimaryActions() {
        return primaryActions;
    }

    public void setPrimaryActions(List<MediaCardAction> actions) {
        // Null or empty lists are ignored. A non-empty list turns the menu flag on even if it has
        // one element: a one-item list here gives showPrimaryAsMenu true, while setPrimaryAction
        // gives false.
        if (actions == null || actions.isEmpty()) {
            return;
        }
        setPrimaryActions(actions, true);
    }

    public List<MediaCardAction> getSecondaryActions() {
        return secondaryActions;
    }

    public void setSecondaryActions(List<MediaCardAction> actions) {
        // Same rule as the primary list: null or empty input is skipped, and anything else sets
        // showSecondaryAsMenu to true.
        if (actions == null || actions.isEmpty()) {
            return;
        }
        setSecondaryActions(actions, true);
    }

    public boolean shouldShowPrimaryAsMenu() {
        return showPrimaryAsMenu;
    }

    public boolean shouldShowSecondaryAsMenu() {
        return showSecondaryAsMenu;
    }

    @Override
    public String toString() {
        return "MediaCardActions{" +
                "primaryActions=" + primaryActions +
                ", showPrimaryAsMenu=" + showPrimaryAsMenu +
                ", secondaryActions=" + secondaryActions +
                ", showSecondaryAsMenu=" + showSecondaryAsMenu +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaCardActions that = (MediaCardActions) o;

        if (showPrimaryAsMenu != that.showPrimaryAsMenu) return false;
        if (showSecondaryAsMenu != that.showSecondaryAsMenu) return false;
        if (primaryActions != null ? !primaryActions.equals(that.primaryActions) : that.primaryActions != null)
            return false;
        return secondaryActions != null ? secondaryActions.equals(that.secondaryActions) : that.secondaryActions == null;
    }

    /**
     * Covers both flags and the lists' contents, so the hash changes whenever a setter runs or a
     * stored list is modified.
     */
    @Override
    public int hashCode() {
        int result = primaryActions != null ? primaryActions.hashCode() : 0;
        result = 31 * result + (showPrimaryAsMenu ? 1 : 0);
        result = 31 * result + (secondaryActions != null ? secondaryActions.hashCode() : 0);
        result = 31 * result + (showSecondaryAsMenu ? 1 : 0);
        return result;
    }
}
