// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.aop.logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method marker; nothing in this project reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LogTimeWithEntryAndExit {
}
