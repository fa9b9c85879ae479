package com.dorsavik.ukaka.util;

import java.lang.reflect.Method;

/**
 * Calls a method that is not public, looked up on the instance's class and its superclasses.
 */
public class PrivateUtil {

    /**
     * @return the method's result, or null when it cannot be found or throws
     */
    public static Object invoke(Object instance, String methodName, Class<?>[] parameterTypes, Object[] args) {
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method.invoke(instance, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
