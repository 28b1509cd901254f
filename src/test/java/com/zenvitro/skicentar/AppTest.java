package com.zenvitro.skicentar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resortserver.ResortServer;

/**
 * Runs each test against a fresh resort server stand-in, which the app reaches through its
 * skicentar.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ResortServer server;

    @Before
    public void startServer() throws Exception {
        server = ResortServer.start();
        System.setProperty("skicentar.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("skicentar.server");
    }
}
