package com.norlavik.mawm.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//Annotation to log time for MAWM specific methods
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MAWMExecution
{

}
