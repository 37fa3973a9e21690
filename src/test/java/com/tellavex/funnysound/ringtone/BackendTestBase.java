package com.tellavex.funnysound.ringtone;

import backend.BackendServer;

import com.androidnetworking.common.ANRequest;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Tests whose app talks to the backend stand-in, started before the test's application on the configured port. */
public abstract class BackendTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws ReflectiveOperationException {
        // One JVM runs every test: calls that earlier tests' apps left queued would hold up this class's own
        Field client = ANRequest.class.getDeclaredField("DEFAULT_CLIENT");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).dispatcher().cancelAll();
        server = BackendServer.start(8765, BackendServer.defaultDataDir());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
