/*
 * Declares what the main screen exposes: reloading its content, plus its fragment manager and
 * context.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface MainView {
    void reloadContent();
    FragmentManager provideFragmentManager();
    Context getContext();
}
