// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.logger;

import org.slf4j.LoggerFactory;

public final class CustomLoggerFactory {

    private CustomLoggerFactory() {
    }

    public static CustomLogger getLogger(final Class<?> type) {
        return new CustomLogger(LoggerFactory.getLogger(type));
    }

    public static CustomLogger getLogger(final String name) {
        return new CustomLogger(LoggerFactory.getLogger(name));
    }
}
