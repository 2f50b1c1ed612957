/*
 * Checked exception that carries a message or wraps the underlying cause of a reflection failure.
 */
package co.ab180.airbridge.internal.ipc.reflect;

public class ReflectException extends Exception {
    public ReflectException(String msg) {
        super(msg);
    }

    public ReflectException(Throwable e) {
        super(e);
    }
}
