package com.tellavex.funnysound.ringtone;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Tests whose app talks to the backend stand-in, started before the test's application on the configured port. */
public abstract class BackendTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Started once per test class, before any test launches the app. The port must be the one
        // the app is configured to reach.
        server = BackendServer.start(8765, BackendServer.defaultDataDir());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
