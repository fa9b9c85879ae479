/*
 * Keeps, per class name, a weak reference to one registered object and a set of its no-argument
 * declared methods. run then invokes them all in one pass, dropping each entry it handles. Callers
 * register with addMethod, optionally naming the calling method through getMethodName, undo a
 * registration with removeMethod or removeObject, and trigger everything with run. A registered
 * object can still be collected; run then discards its entry without calling anything. The maps
 * have no locking of their own.
 */
package com.dorsavik.ukaka.reconnect;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RecntEvent {

    public static RecntEvent instance;
    /**
     * Keyed by class name, so registering a second object of the same class replaces the first,
     * while methods accumulate in the same set.
     */
    public Map<String, WeakReference<Object>> refsByClass;
    public Map<String, Set<Method>> methodsByClass;

    public RecntEvent() {
        this.refsByClass = new HashMap<>();
        this.methodsByClass = new HashMap<>();
    }

    public static RecntEvent get() {
        if (instance == null) {
            synchronized (RecntEvent.class) {
                if (instance == null) {
                    instance = new RecntEvent();
                }
            }
        }
        return instance;
    }

    public static String getMethodName() {
        StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
        if (stackTraceElement != null && stackTraceElement.length > 3) {
            // On Android the trace starts with the VM frame, then Thread.getStackTrace, then this
            // method, so index 3 is the method that called getMethodName.
            StackTraceElement e = stackTraceElement[3];
            return e.getMethodName();
        }
        return null;
    }

    public void addMethod(Object cla, String method) {
        if (null == cla || null == method) {
            return;
        }
        try {
            String clsName = cla.getClass().getName();
            // The reference is stored before the lookup, so a failed lookup still leaves the
            // object registered.
            refsByClass.put(clsName, new WeakReference<Object>(cla));
            Set<Method> methods = methodsByClass.get(clsName);
            if (methods == null) {
                methods = new HashSet<>();
                methodsByClass.put(clsName, methods);
            }
            // With no parameter types, getDeclaredMethod finds only a no-argument method declared
            // on the object's own class, not an inherited one; a miss throws and is only printed.
            methods.add(cla.getClass().getDeclaredMethod(method));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeMethod(Object cla, String method) {
        if (null == cla || null == method) {
            return;
        }
        String clsName = cla.getClass().getName();
        Set<Method> methods = methodsByClass.get(clsName);
        if (methods != null) {
            try {
                methods.remove(cla.getClass().getDeclaredMethod(method));
                // Emptying the set drops the object reference, so run no longer reaches this
                // class.
                if (methods.isEmpty()) {
                    refsByClass.remove(clsName);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears both maps for the object's class, whichever object of that class was registered.
     */
    public void removeObject(Object cla) {
        if (null == cla) {
            return ;
        } else {
            String clsName = cla.getClass().getName();
            refsByClass.remove(clsName);
            methodsByClass.remove(clsName);
        }
    }

    /**
     * 调用已登记对象上的方法，随后清除这些登记
     */
    public void run() throws InvocationTargetException, IllegalAccessException {
        Iterator<String> iterator = refsByClass.keySet().iterator();
        // Keys are removed through the iterator so the key set can shrink while it is walked.
        while (iterator.hasNext()) {
            String cla = iterator.next();
            WeakReference<Object> ref = refsByClass.get(cla);
            Set<Method> methods = methodsByClass.get(cla);
            if (ref != null) {
                // The object was collected, so its entry is dropped without invoking anything.
                if (ref.get() == null) {
                    iterator.remove();
                    methodsByClass.remove(cla);
                } else if (methods != null) {
                    // Held in a strong local so the object cannot be collected partway through its
                    // methods.
                    final Object obj = ref.get();
                    for (Method method : methods) {
                        // setAccessible allows private methods; an exception from any method
                        // leaves run at once, so this entry and any not yet reached stay
                        // registered.
                        method.setAccessible(true);
                        method.invoke(obj);
                    }
                    methodsByClass.remove(cla);
                    iterator.remove();
                }
            } else {
                iterator.remove();
                methodsByClass.remove(cla);
            }
        }
    }
}
