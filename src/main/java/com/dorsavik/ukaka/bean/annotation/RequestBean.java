package com.dorsavik.ukaka.bean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 标识为请求参数
 */
@Target(ElementType.TYPE)
public @interface RequestBean {
}
