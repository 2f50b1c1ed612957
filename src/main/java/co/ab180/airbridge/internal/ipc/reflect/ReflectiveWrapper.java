/*
 * Loads a class by name and binds one instance to it. The instance comes from the class's
 * no-argument constructor, from a matching public constructor, or from outside after a type check.
 * The instance methods then call public methods on that bound instance by name and parameter
 * types, and the static helpers load a class and call its static methods with no instance. Every
 * checked reflection failure comes out as a ReflectException that wraps the cause, so callers
 * handle only one checked exception type.
 */
package co.ab180.airbridge.internal.ipc.reflect;

import java.lang.reflect.InvocationTargetException;

// Class wrapper for calling methods reflectively on a class loaded by name
public abstract class ReflectiveWrapper {

    private Class wrappedClass;
    private Object instance;

    public ReflectiveWrapper(String className) throws ReflectException {
        try {
            this.wrappedClass = Class.forName(className);
            // This needs an accessible no-argument constructor; otherwise the
            // InstantiationException or IllegalAccessException it raises is wrapped.
            this.instance = wrappedClass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        } catch (InstantiationException e) {
            throw new ReflectException(e);
        }
    }

    public ReflectiveWrapper(String className, Object obj) throws ReflectException {
        try {
            this.wrappedClass = Class.forName(className);
            // isInstance accepts subclass instances and rejects null, so a null obj ends in
            // ReflectException.
            if (!wrappedClass.isInstance(obj)) {
                throw new ReflectException("Instance type is not same as class name that you provided");
            }
            this.instance = obj;
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public ReflectiveWrapper(String className, Class<?>[] paramTypes, Object[] params) throws ReflectException {
        try {
            this.wrappedClass = Class.forName(className);
            // getConstructor finds only public constructors whose declared parameter types match
            // paramTypes exactly.
            this.instance = wrappedClass.getConstructor(paramTypes).newInstance(params);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        } catch (NoSuchMethodException e) {
            throw new ReflectException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectException(e);
        } catch (InstantiationException e) {
            throw new ReflectException(e);
        }
    }

    public Class getWrappedClass() {
        return wrappedClass;
    }

    public Object getInstance() {
        return instance;
    }

    public Object invokeMethod(String methodName) throws ReflectException {
        try {
            // getMethod also finds inherited public methods. Anything the target method throws
            // arrives as an InvocationTargetException, which is then wrapped again.
            return wrappedClass.getMethod(methodName).invoke(instance);
        } catch (NoSuchMethodException e) {
            throw new ReflectException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectException(e);
        }
    }

    public Object invokeMethod(String methodName, Class<?>[] paramTypes, Object[] params) throws ReflectException {
        try {
            return wrappedClass.getMethod(methodName, paramTypes).invoke(instance, params);
        } catch (NoSuchMethodException e) {
            throw new ReflectException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectException(e);
        }
    }

    public static Object invokeStaticMethod(String className, String methodName) throws ReflectException{
        try {
            Class targetClass = Class.forName(className);
            // Passing null as the receiver works only for static methods; naming an instance
            // method throws NullPointerException, which is unchecked and so not wrapped.
            return targetClass.getMethod(methodName).invoke(null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        } catch (NoSuchMethodException e) {
            throw new ReflectException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectException(e);
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] paramTypes, Object[] params) throws ReflectException {
        try {
            Class targetClass = Class.forName(className);
            // paramTypes must match the declared types exactly, so boxed classes such as those
            // from ReflectHandler.toClassArray will not find a method that takes primitive
            // parameters.
            return targetClass.getMethod(methodName, paramTypes).invoke(null, params);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        } catch (NoSuchMethodException e) {
            throw new ReflectException(e);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        } catch (InvocationTargetException e) {
            throw new ReflectException(e);
        }
    }
}
