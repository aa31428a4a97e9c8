/*
 * Feign Retryer whose counter starts at zero in each fresh instance. With maxAttempts 3, calls one
 * to three sleep and return, so the request is resent, and the fourth call throws, which makes
 * four requests in all.
 */
package com.norlavik.mawm.feign;

import feign.RetryableException;
import feign.Retryer;

/**
 * Resends a retryable call up to maxAttempts times, waiting interval ms before each, then gives up.
 */
public class MAWMRetry implements Retryer {

    private final int maxAttempts;
    private final long interval;
    private int attempt;

    public MAWMRetry(final int maxAttempts, final long interval) {
        this.maxAttempts = maxAttempts;
        this.interval = interval;
    }

    @Override
    public void continueOrPropagate(final RetryableException e) {
        // Post-increment compares the old count, e.g. counts 0, 1 and 2 pass and 3 throws.
        if (attempt++ >= maxAttempts) {
            throw e;
        }
        try {
            Thread.sleep(interval);
        } catch (InterruptedException ie) {
            // The interrupt flag is set again, and the original failure ends the retries.
            Thread.currentThread().interrupt();
            throw e;
        }
    }

    @Override
    public Retryer clone() {
        // A copy with the counter back at zero, so no request inherits another's used attempts.
        return new MAWMRetry(maxAttempts, interval);
    }
}
