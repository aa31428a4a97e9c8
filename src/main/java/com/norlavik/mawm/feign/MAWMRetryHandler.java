/*
 * Decides whether an RsException may be retried again by comparing its retry count with the
 * configured maximum attempts. Below the limit the same exception is returned unchanged for the
 * caller to retry. At or above it, an RsResponseException is thrown carrying the original cause,
 * the message and the response parsed into a map. The lazily injected auth service is not used by
 * this method.
 */
package com.norlavik.mawm.feign;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlavik.foundation.aop.logger.LogEntryAndExit;
import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.exception.RsResponseException;
import com.norlavik.foundation.utility.JsonUtils;
import com.norlavik.mawm.prop.MAWMFeignProp;
import com.norlavik.mawm.service.auth.IMAWMAuthService;

import java.util.Map;

import lombok.SneakyThrows;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class MAWMRetryHandler {

    @Autowired(required = false)
    @Lazy
    private IMAWMAuthService mawmAuthService;

    @Autowired
    private MAWMFeignProp mawmFeignProp;

    @Autowired
    private ObjectMapper mapper;

    @LogEntryAndExit
    @SneakyThrows
    public RsException handleRetry(final RsException rsException) {

        final int maxRetryLimit = mawmFeignProp.getRetry().getHttpMaxRetryAttempts();

        // Example: with a limit of 3, counts 0 to 2 return the exception and count 3 throws; the
        // count is only read here, never increased.
        if (rsException.getRetryCount() >= maxRetryLimit) {

            // retry count exceeds the number of configured retries. So throws an exception.
            RsResponseException rsResponseException = new RsResponseException(rsException.getCause());
            rsResponseException.setRsMessage(rsException.getRsMessage());
            // The cast requires the stored response to be a String; a JSON object string becomes a
            // Map keyed by its property names.
            rsResponseException.setResponse(JsonUtils.convertToObject((String) rsException.getResponse(), new TypeReference<Map<String, Object>>() {
			}));

            throw rsResponseException;
        } 
        
        return rsException;
    }

}
