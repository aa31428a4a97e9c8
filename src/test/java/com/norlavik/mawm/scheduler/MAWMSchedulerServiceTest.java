/*
 * Turns the token refresh back on every 100 ms. It polls for up to five seconds until at least
 * three token requests have reached the server.
 */
package com.norlavik.mawm.scheduler;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norlavik.mawm.ServerTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.annotation.DirtiesContext;

/**
 * Its own properties give a separate context. DirtiesContext closes it, so its scheduler stops
 * calling once the class ends.
 */
@SpringBootTest(properties = {"mawm.auth.refreshRequired=true", "mawm.auth.refreshFrequency=100"})
@DirtiesContext
class MAWMSchedulerServiceTest extends ServerTestBase {

    @Test
    void fetchesNewTokenEveryRefreshFrequency() throws InterruptedException {
        final long end = System.currentTimeMillis() + 5000;
        while (callsTo("/oauth/token").size() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(callsTo("/oauth/token").size() >= 3);
    }
}
