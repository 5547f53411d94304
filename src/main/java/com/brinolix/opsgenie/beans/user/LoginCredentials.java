/*
 * Holds an email, a password and an isToken flag, all set in the constructor. There are no
 * setters, so a change needs a new instance.
 */
package com.brinolix.opsgenie.beans.user;

public class LoginCredentials
{


    private String email;
    private String password;
    private boolean isToken;

    public LoginCredentials(String email, String password,boolean isToken)
    {
        this.email = email;
        this.password = password;
        this.isToken = isToken;
    }

    public String getEmail()
    {
        return email;
    }

    public String getPassword()
    {
        return password;
    }

    public boolean isToken()
    {
        return isToken;
    }
}
