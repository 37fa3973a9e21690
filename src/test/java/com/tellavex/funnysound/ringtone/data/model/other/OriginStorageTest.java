/*
 * Checks that Gson reads the storage info fields, that toString() produces JSON Gson can read back
 * (storageNCVN survives the round trip), and that an empty lang is read as en_OT.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The storage sync (StorageSyncTask) reads the server's storage info through this model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OriginStorageTest {
    @Test
    public void storageInfoFromJsonKeepsItsFieldsAndFallsBackToOtherLang() {
        // The Type comes from the model's companion, the same path callers use to parse it.
        OriginStorage info = new Gson().fromJson("{\"folderSupport\":\"a,b\",\"lang\":\"fr_FR\","
                + "\"storageNCVN\":\"http://n/\",\"storageOrigin\":\"http://o/\"}", OriginStorage.Companion.getType());
        assertEquals("a,b", info.getFolderSupport());
        assertEquals("fr_FR", info.getLang());
        assertEquals("http://o/", info.getStorageOrigin());
        OriginStorage copy = new Gson().fromJson(info.toString(), OriginStorage.class);
        assertEquals("http://n/", copy.getStorageNCVN());

        // An empty lang becomes en_OT rather than staying empty.
        assertEquals("en_OT", new Gson().fromJson("{\"lang\":\"\"}", OriginStorage.class).getLang());
    }
}
