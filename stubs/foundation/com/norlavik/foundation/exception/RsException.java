// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.exception;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Failure of a call to another system, with what was sent and what came back.
 */
@Getter
@Setter
public class RsException extends RuntimeException {

    private String rsMessage;
    private Map<String, Object> request;
    private Object response;
    private int status;
    private int retryCount;

    public RsException(final String rsMessage) {
        super(rsMessage);
        this.rsMessage = rsMessage;
    }

    public RsException(final Throwable cause) {
        super(cause);
    }

    @Builder
    private RsException(final String rsMessage, final Map<String, Object> request, final Object response,
            final int status, final int retryCount) {
        this(rsMessage);
        this.request = request;
        this.response = response;
        this.status = status;
        this.retryCount = retryCount;
    }
}
