package com.tellavex.funnysound.ringtone.ui.activity.main;

import android.content.Context;

import androidx.fragment.app.l;

public interface MainView {
    void reloadContent();
    l getCurrentFragment();
    Context getContext();
}
