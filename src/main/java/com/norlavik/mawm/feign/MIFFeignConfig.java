package com.norlavik.mawm.feign;

import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.utility.FeignUtils;

import feign.codec.ErrorDecoder;

import org.springframework.context.annotation.Bean;

/**
 * Configuration of MIFFeignClient.
 */
public class MIFFeignConfig {

    /**
     * An error status from MIF becomes an RsException with the status and the response body.
     * @return ErrorDecoder
     */
    @Bean
    public ErrorDecoder mifDecoder() {
        return (methodKey, response) -> {
            String responseString = FeignUtils.getResponseBody(response);
            RsException rsException = new RsException(
                    String.format("MIF answered %d to %s: %s", response.status(), methodKey, responseString));
            rsException.setStatus(response.status());
            rsException.setResponse(responseString);
            return rsException;
        };
    }
}
