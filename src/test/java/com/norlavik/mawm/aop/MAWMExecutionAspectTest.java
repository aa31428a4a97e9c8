/*
 * Checks that MAWMExecutionAspect lets an annotated method run in the Spring context, where
 * mawm.enabled is true. On a proxy built by hand outside Spring, it skips the method and returns
 * null.
 */
package com.norlavik.mawm.aop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norlavik.mawm.ServerTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.beans.factory.annotation.Autowired;

class MAWMExecutionAspectTest extends ServerTestBase {

    @Autowired
    private AnnotatedBean annotated;

    @Test
    void annotatedMethodRunsOnlyWhenEnabled() {
        // mawm.enabled=true in the shipped settings
        assertTrue(AopUtils.isAopProxy(annotated));
        assertEquals("done", annotated.work());
        assertEquals(1, annotated.runs());

        // mawm.enabled unset
        final AspectJProxyFactory factory = new AspectJProxyFactory(new AnnotatedBean());
        // Created with new, the aspect gets no property binding, which is how this proxy sees
        // mawm.enabled unset.
        factory.addAspect(new MAWMExecutionAspect());
        final AnnotatedBean disabled = factory.getProxy();
        assertNull(disabled.work());
        // The count stays 0, so the method body never ran; the null is not just a replaced result.
        assertEquals(0, disabled.runs());
    }
}
