package com.norlavik.mawm.aop;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.stereotype.Component;

/**
 * A bean of the larger program with a method annotated with MAWMExecution.
 */
@Component
public class AnnotatedBean {

    private final AtomicInteger runs = new AtomicInteger();

    @MAWMExecution
    public String work() {
        runs.incrementAndGet();
        return "done";
    }

    public int runs() {
        return runs.get();
    }
}
