/*
 * Mutable request bean with five string fields and five lists of TokenName. Every setter stores
 * the value as given and returns this, as in new AlertCreateRequest().setMessage(m).setTeams(t).
 * Nothing validates or defaults, so any field never set stays null.
 */
package com.brinolix.opsgenie.beans.alert;

import com.brinolix.opsgenie.view.alert.alertCreate.TokenName;

import java.util.List;

public class AlertCreateRequest {

    private String apiIntegration;
    private String alias;
    private String message;
    private String description;
    /**
     * recipients, teams, tags, actions and extraProperties all hold TokenName entries rather than
     * plain strings. Each list is kept by reference, so later changes to the caller's list show
     * here too.
     */
    private List<TokenName> recipients;
    private List<TokenName> teams;
    private List<TokenName> tags;
    private List<TokenName> actions;
    private String entity;
    private List<TokenName> extraProperties;

    public String getMessage() {
        return message;
    }

    /**
     * Because setters return this instead of void, a request can be built in one chained
     * expression. The getters hand back the stored values unchanged.
     */
    public AlertCreateRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    public List<TokenName> getTeams() {
        return teams;
    }

    public AlertCreateRequest setTeams(List<TokenName> teams) {
        this.teams = teams;
        return this;
    }

    public List<TokenName> getTags() {
        return tags;
    }

    public AlertCreateRequest setTags(List<TokenName> tags) {
        this.tags = tags;
        return this;
    }

    public String getApiIntegration() {
        return apiIntegration;
    }

    public AlertCreateRequest setApiIntegration(String apiIntegration) {
        this.apiIntegration = apiIntegration;
        return this;
    }


    public String getAlias() {
        return alias;
    }

    public AlertCreateRequest setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public AlertCreateRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    public List<TokenName> getRecipients() {
        return recipients;
    }

    public AlertCreateRequest setRecipients(List<TokenName> recipients) {
        this.recipients = recipients;
        return this;
    }

    public String getEntity() {
        return entity;
    }

    public AlertCreateRequest setEntity(String entity) {
        this.entity = entity;
        return this;
    }

    public List<TokenName> getActions() {
        return actions;
    }

    public AlertCreateRequest setActions(List<TokenName> actions) {
        this.actions = actions;
        return this;
    }

    public List<TokenName> getExtraProperties() {
        return extraProperties;
    }

    public AlertCreateRequest setExtraProperties(List<TokenName> extraProperties) {
        this.extraProperties = extraProperties;
        return this;
    }
}
