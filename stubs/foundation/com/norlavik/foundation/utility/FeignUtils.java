// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.utility;

import com.fasterxml.jackson.core.type.TypeReference;

import feign.Response;
import feign.Util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class FeignUtils {

    private FeignUtils() {
    }

    /**
     * The body as text, null when the response has none. The body can be read only once.
     */
    public static String getResponseBody(final Response response) {
        if (response.body() == null) {
            return null;
        }
        try {
            return Util.toString(response.body().asReader(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Response cloneResponse(final Response response, final byte[] body) {
        return response.toBuilder().body(body).build();
    }

    /**
     * The request's JSON body as a map, null when it has none or it is no JSON object.
     */
    public static Map<String, Object> getRequestBody(final Response response) {
        final byte[] body = response.request().body();
        return body == null ? null : JsonUtils.convertToObject(new String(body, StandardCharsets.UTF_8),
                new TypeReference<Map<String, Object>>() {
                });
    }
}
