package com.dorsavik.ukaka.bean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation:
 * 1、不需要转成JSON的字段添加该注释
 * 2、被忽略的字段，去除get、set方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IgnorField {
}
