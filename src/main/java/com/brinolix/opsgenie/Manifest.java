/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.brinolix.opsgenie;

public final class Manifest
{
    public final static class permission
    {
        public static final String C2D_MESSAGE = "com.brinolix.opsgenie.permission.C2D_MESSAGE";
    }
}
