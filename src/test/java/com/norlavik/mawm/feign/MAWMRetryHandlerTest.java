/*
 * Drives MAWMRetryHandler directly with a built RsException. A retry count of 2 returns the same
 * exception for another try. A count of 3 throws RsResponseException with the message and the
 * response body parsed into a map.
 */
package com.norlavik.mawm.feign;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.exception.RsResponseException;
import com.norlavik.mawm.ServerTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MAWMRetryHandlerTest extends ServerTestBase {

    @Autowired
    private MAWMRetryHandler retryHandler;

    @Test
    void returnsBelowTheLimitAndThrowsResponseAtIt() {
        final RsException failure = RsException.builder().rsMessage("call failed")
                .response("{\"error\":\"busy\"}").retryCount(2).build();
        assertSame(failure, retryHandler.handleRetry(failure));

        // The same exception object is reused with only the count raised, so the switch to
        // throwing comes from the count alone.
        failure.setRetryCount(3);
        final RsResponseException e = assertThrows(RsResponseException.class, () -> retryHandler.handleRetry(failure));
        assertEquals("call failed", e.getRsMessage());
        // The JSON text of the response is parsed into a map, not kept as a string.
        assertEquals(Map.of("error", "busy"), e.getResponse());
    }
}
