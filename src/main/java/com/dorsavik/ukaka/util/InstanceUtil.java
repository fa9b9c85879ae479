package com.dorsavik.ukaka.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the MVP parts a class names in its generic superclass, for example the presenter P of
 * BaseActivity&lt;M, P&gt;.
 */
public class InstanceUtil {

    /**
     * A new instance, made with its no-argument constructor, of the i-th type argument of the
     * generic superclass of o's class; null if there is none or it cannot be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (i >= args.length || !(args[i] instanceof Class)) {
                return null;
            }
            return ((Class<T>) args[i]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
