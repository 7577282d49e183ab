/*
 * Checks that ConfigManager.fetchConfig() stores ttl and nttl from the server config in the
 * "mediationConfigSharedPreference" preferences. A ttl of 0 or a non-zero status empties those
 * preferences entirely.
 */
package com.synovan.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.awaitMain;
import static testsupport.TestSupport.setStatic;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MangoConfigServer;
import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void fetchStoresTtlAndClearsOnZeroTtlOrBadStatus() throws Exception {
        StubServers.start();
        // Resets the singleton so its config URL and state start fresh.
        setStatic(ConfigManager.class, "instance", null);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mediationConfigSharedPreference", 0);
        try {
            ConfigManager.getInstance(RuntimeEnvironment.getApplication()).fetchConfig();
            assertEquals("https", ConfigManager.getInstance(RuntimeEnvironment.getApplication()).configUrl.getProtocol());
            // The default server config gives ttl 2000 and nttl 1000; the write is asynchronous,
            // hence awaitMain.
            assertTrue(awaitMain(() -> prefs.getLong("ttl", 0) == 2000));
            assertEquals(1000, prefs.getLong("nttl", 0));

            MangoConfigServer.setConfig("{\"status\":0,\"msg\":\"ok\",\"ttl\":0,\"nttl\":1000}");
            ConfigManager.getInstance(RuntimeEnvironment.getApplication()).fetchConfig();
            assertTrue(awaitMain(() -> prefs.getAll().isEmpty()));

            // Seeds a value so the check below shows it was actively removed rather than never
            // written.
            prefs.edit().putLong("ttl", 5).commit();
            MangoConfigServer.setConfig("{\"status\":1,\"msg\":\"paused\",\"ttl\":2000,\"nttl\":1000}");
            ConfigManager.getInstance(RuntimeEnvironment.getApplication()).fetchConfig();
            assertTrue(awaitMain(() -> prefs.getAll().isEmpty()));
        } finally {
            // Restores the default config so later tests see the standard answer.
            MangoConfigServer.setConfig(null);
        }
    }
}
