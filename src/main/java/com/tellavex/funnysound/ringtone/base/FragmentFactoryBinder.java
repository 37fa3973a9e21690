/*
 * Sets a BaseActivity's view-model factory field directly, for injection code to call; the class
 * cannot be instantiated.
 */
package com.tellavex.funnysound.ringtone.base;

import com.tellavex.funnysound.ringtone.ViewModelFactory;

/** Members-injector of {@link BaseActivity#viewModelFactory}. */
public final class FragmentFactoryBinder {
    private FragmentFactoryBinder() {
    }

    public static void setFactory(BaseActivity<?, ?> activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
