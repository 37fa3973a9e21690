/*
 * Callback the splash presenter uses to move on to the main screen.
 */
package com.tellavex.funnysound.ringtone.ui.activity.splash;

public interface SplashView {
    void navigateToMain();
}
