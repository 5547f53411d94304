/*
 * Operations the login activity calls on whichever login fragment is showing.
 */
package com.brinolix.opsgenie.view.login;

public interface ILoginFragment
{

    String getUsername();
    String getPassword();
    void playAnimation(int startAnimationPosition);
    void postDelayed(Runnable r, long delay);
}
