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
     * Defaults to false, so without mawm.enabled=true no annotated method body runs.
     */
    @Value("${mawm.enabled:false}")
    private boolean isEnabled;

    /**
     * Advises only public method executions annotated with MAWMExecution; non-public annotated
     * methods run unadvised.
     */
    @Pointcut("@annotation(" + "MAWMExecution" + ")"
            + " && execution(public * *(..))")
    public void pointCutToHandleMAWMExecutionLogTimeMethodEntryAndExit()
    {

    }


    @Around("pointCutToHandleMAWMExecutionLogTimeMethodEntryAndExit()")
    public Object MAWMExecution(final ProceedingJoinPoint proceedingJoinPoint) throws Throwable
    {

        Object value = null;
        final Object[] args = proceedingJoinPoint.getArgs();
        CustomLogger LOGGER = CustomLoggerFactory.getLogger(proceedingJoinPoint.getSignature().getDeclaringType().getName());

        LOGGER.methodEntryArr(proceedingJoinPoint.getSignature().getName(), args);
        final long start = System.currentTimeMillis();
        try
        {
            // When disabled the target is never invoked and null is returned to the caller.
            if(isEnabled) {
                value = proceedingJoinPoint.proceed();
            } else {
                LOGGER.info("{} - MAWMExecution disabled", proceedingJoinPoint.getSignature().getName());
            }
        }
        catch (final Throwable throwable)
        {
            throw throwable;
        }
        finally
        {
            // Runs in finally, so duration and exit are logged whether the call returns, throws or
            // is skipped.
            final long duration = System.currentTimeMillis() - start;
            LOGGER.info("{}() took {} ms",  proceedingJoinPoint.getSignature().getName(), duration);
            LOGGER.methodExit(proceedingJoinPoint.getSignature().getName(), value);
            LOGGER = null;
        }
        return value;
    }
}
