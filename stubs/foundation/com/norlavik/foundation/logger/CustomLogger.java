// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.logger;

import java.util.Arrays;

import org.slf4j.Logger;

/**
 * SLF4J logger with method entry and exit lines. A Throwable given as the last argument is logged
 * with its stack trace.
 */
public class CustomLogger {

    private final Logger logger;

    CustomLogger(final Logger logger) {
        this.logger = logger;
    }

    public void info(final String format, final Object... arguments) {
        logger.info(format, arguments);
    }

    public void debug(final String format, final Object... arguments) {
        logger.debug(format, arguments);
    }

    public void error(final String format, final Object... arguments) {
        logger.error(format, arguments);
    }

    public void methodEntryArr(final String methodName, final Object[] arguments) {
        logger.debug("Entering {}() with {}", methodName, Arrays.toString(arguments));
    }

    public void methodExit(final String methodName, final Object result) {
        logger.debug("Exiting {}() with {}", methodName, result);
    }
}
