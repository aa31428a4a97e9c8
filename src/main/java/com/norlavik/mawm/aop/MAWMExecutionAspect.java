/*
 * Wraps each public method that carries the MAWMExecution annotation. It logs entry with the
 * arguments and runs the method only when mawm.enabled is true. It then logs the elapsed
 * milliseconds and the exit with the result. When the flag is off, the method body is skipped and
 * the caller gets null.
 */
package com.norlavik.mawm.aop;

import com.norlavik.foundation.logger.CustomLogger;
import com.norlavik.foundation.logger.CustomLoggerFactory;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/*
* MAWM EXECUTION ASPECT
* */
@Aspect
@Component
public class MAWMExecutionAspect {

    /**
     * Defaults to false, so unless the property is set, every annotated method is skipped.
     */
    @Value("${mawm.enabled:false}")
    private boolean isEnabled;

    /**
     * Matches only public method executions that carry the annotation; the empty body exists just
     * to name the pointcut for the advice.
     */
    @Pointcut("@annotation(MAWMExecution)"
            + " && execution(public * *(..))")
    public void pointCutToHandleMAWMExecutionLogTimeMethodEntryAndExit()
    {

    }


    @Around("pointCutToHandleMAWMExecutionLogTimeMethodEntryAndExit()")
    public Object logMAWMExecution(final ProceedingJoinPoint proceedingJoinPoint) throws Throwable
    {

        Object value = null;
        final Object[] args = proceedingJoinPoint.getArgs();
        CustomLogger logger = CustomLoggerFactory.getLogger(proceedingJoinPoint.getSignature().getDeclaringType().getName());

        logger.methodEntryArr(proceedingJoinPoint.getSignature().getName(), args);
        final long start = System.currentTimeMillis();
        try
        {
            // When disabled, proceed is never called, so value stays null and that null is what
            // gets returned.
            if(isEnabled) {
                value = proceedingJoinPoint.proceed();
            } else {
                logger.info("{} - MAWMExecution disabled", proceedingJoinPoint.getSignature().getName());
            }
        }
        finally
        {
            // Inside finally, so the duration and exit are logged even if the target throws; the
            // exception still propagates afterwards.
            final long duration = System.currentTimeMillis() - start;
            logger.info("{}() took {} ms",  proceedingJoinPoint.getSignature().getName(), duration);
            logger.methodExit(proceedingJoinPoint.getSignature().getName(), value);
        }
        return value;
    }
}
