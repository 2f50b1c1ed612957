/*
 * Something that can be released through a single dispose call.
 */
package rx.disposable;

public interface Disposable {
    void dispose();
}
