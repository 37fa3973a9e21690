/*
 * Dagger factory with one shared stateless instance returned by create; each get() or newInstance
 * call still builds a new ApiHeader.
 */
package com.tellavex.funnysound.ringtone.repository.api;

import dagger.internal.Factory;

public final class ApiHeaderFactory implements Factory<ApiHeader> {

    private static final ApiHeaderFactory INSTANCE = new ApiHeaderFactory();

    public static ApiHeaderFactory create() {
        return INSTANCE;
    }

    public static ApiHeader newInstance() {
        return new ApiHeader();
    }

    @Override
    public ApiHeader get() {
        return newInstance();
    }
}
