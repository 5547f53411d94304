/*
 * Holds four plain strings: open and unacked alerts, each with a separate Str variant. Nothing
 * parses them or links a value to its Str partner, so callers must set each one themselves.
 */
package com.brinolix.opsgenie.beans.user;

public class DashboardCounts {
	private String openAlerts;
	private String openAlertsStr;
	private String unackedAlerts;
	private String unackedAlertsStr;
	
	public String getUnackedAlertsStr() {
		return unackedAlertsStr;
	}

	public void setUnackedAlertsStr(String unacked) {
		this.unackedAlertsStr = unacked;
	}

	public String getOpenAlertsStr() {
		return openAlertsStr;
	}

	public void setOpenAlertsStr(String open) {
		this.openAlertsStr = open;
	}

	public String getUnackedAlerts() {
		return unackedAlerts;
	}

	public void setUnackedAlerts(String unackedAlerts) {
		this.unackedAlerts = unackedAlerts;
	}

	public String getOpenAlerts() {
		return openAlerts;
	}

	public void setOpenAlerts(String openAlerts) {
		this.openAlerts = openAlerts;
	}
	
	
	
}
