// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.utility;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * A String is parsed as JSON, any other object converted; null or unparsable input gives null.
 */
public final class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtils() {
    }

    public static <T> T convertToObject(final Object source, final Class<T> type) {
        return convertToObject(source, MAPPER.constructType(type));
    }

    public static <T> T convertToObject(final Object source, final TypeReference<T> type) {
        return convertToObject(source, MAPPER.constructType(type));
    }

    private static <T> T convertToObject(final Object source, final JavaType type) {
        if (source == null) {
            return null;
        }
        try {
            return source instanceof String text ? MAPPER.readValue(text, type) : MAPPER.convertValue(source, type);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String convert(final Object source) {
        try {
            return MAPPER.writeValueAsString(source);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
