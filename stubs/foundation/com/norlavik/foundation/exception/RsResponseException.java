// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.exception;

import java.util.Map;

/**
 * RsException whose response is the other system's answer as a map.
 */
public class RsResponseException extends RsException {

    public RsResponseException(final String rsMessage, final Map<String, Object> response) {
        super(rsMessage);
        setResponse(response);
    }

    public RsResponseException(final Throwable cause) {
        super(cause);
    }
}
