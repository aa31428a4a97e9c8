/*
 * Supplies the beans a Feign client needs: an error decoder, an interceptor that adds auth and
 * headers, timeouts, a logger level and a retryer. The last three are read from MAWMFeignProp when
 * the beans are created.
 */
package com.norlavik.mawm.feign;

import com.norlavik.mawm.prop.MAWMFeignProp;

import feign.Logger;
import feign.Request;
import feign.RequestInterceptor;
import feign.Retryer;
import feign.codec.ErrorDecoder;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;

public class MAWMFeignClientConfig {

    @Autowired
    private MAWMFeignProp serviceProp;

    /**
     * Feign error handler configuration
     * @return ErrorDecoder
     */
    @Bean
    public ErrorDecoder mawmDecoder() {
        return new MAWMFeignClientErrorDecoder();
    }

    /**
     * Feign http timeout configuration
     * @return Request.Options
     */
    @Bean
    public Request.Options mawmRequestOptions() {
        // Timeouts are held as strings and parsed here, so a non-numeric value makes
        // Integer.parseInt throw at bean creation; Request.Options reads both values as
        // milliseconds.
        int connectionTime = Integer.parseInt(serviceProp.getTimeout().getConnection());
        int readTime = Integer.parseInt(serviceProp.getTimeout().getRead());
        return new Request.Options(connectionTime, readTime);
    }

    @Bean
    Logger.Level mawmFeignLoggerLevel() {
        // Matches the configured level against Logger.Level names ignoring case, so "full" selects
        // FULL; with no match the bean value is null.
        return Arrays.stream(Logger.Level.values())
                .filter(v -> v.toString().equalsIgnoreCase(serviceProp.getLogLevel()))
                .findFirst()
                .orElse(null);
    }

    @Bean
    public RequestInterceptor mawmRequestInterceptor() {
        return new MAWMFeignInterceptor();
    }

    /**
     * Configure Retryer
     * @return Retryer
     */
    @Bean
    public Retryer mawmRetryer() {
        // With retry disabled, Retryer.NEVER_RETRY makes the call fail on the first
        // RetryableException, including the one the error decoder returns after a 401.
        if (serviceProp.getRetry().isRetryRequired()) {
            return new MAWMRetry(serviceProp.getRetry().getHttpMaxRetryAttempts(),
                    serviceProp.getRetry().getHttpRetryInterval());
        }
        return Retryer.NEVER_RETRY;
    }
}
