/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): turns a reply's body into the result.
 */
package api;

public interface Creator<T> {
    T create(String body);
}
