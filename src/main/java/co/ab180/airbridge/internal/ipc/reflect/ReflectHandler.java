/*
 * Abstract InvocationHandler base whose static helper maps call arguments to their runtime
 * classes, for use in reflective lookups.
 */
package co.ab180.airbridge.internal.ipc.reflect;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;

public abstract class ReflectHandler implements InvocationHandler {

    public static Class[] toClassArray(Object... params) {
        ArrayList<Class> classList = new ArrayList<>();
        for (Object param : params) {
            // getClass gives the boxed runtime type, so an int argument yields Integer.class, and
            // a null argument throws NullPointerException.
            classList.add(param.getClass());
        }
        return classList.toArray(new Class[classList.size()]);
    }
}
