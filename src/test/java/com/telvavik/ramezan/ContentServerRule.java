/*
 * A JUnit rule around each test. before starts a ContentServer on the stubs directory and sets the
 * ramezan.server property that JSONParser reads; after stops the server, restores the property and
 * deletes only the directories this run created.
 */
package com.telvavik.ramezan;

import contentserver.ContentServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;

/**
 * Starts the content server's stand-in (stubs/) on a free loopback port, points the app at it,
 * and afterwards removes what the downloads wrote under the device's /sdcard/Ramadan.
 */
public class ContentServerRule extends ExternalResource {
    static final File SDCARD = new File("/sdcard");
    static final File RAMADAN = new File(SDCARD, "Ramadan");
    private ContentServer server;
    private String previous;
    private boolean madeSdcard;
    private boolean madeRamadan;

    @Override
    protected void before() throws IOException {
        madeSdcard = !SDCARD.exists();
        madeRamadan = !RAMADAN.exists();
        // Port 0 lets the system pick a free port, which port() then reports for the property.
        server = new ContentServer(new File("stubs"), 0);
        previous = System.getProperty("ramezan.server");
        System.setProperty("ramezan.server", "http://127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        server.stop();
        if (previous == null) {
            System.clearProperty("ramezan.server");
        } else {
            System.setProperty("ramezan.server", previous);
        }
        // The existence flags taken in before keep a directory that was already on disk, and
        // everything in it, from being removed.
        if (madeRamadan) {
            delete(RAMADAN);
        }
        if (madeSdcard) {
            SDCARD.delete();
        }
    }

    private static void delete(File file) {
        // Children go first because File.delete fails on a directory that is not empty; listFiles
        // gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
