/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): names the type of error an asynchronous call reports.
 */
package api;

public class TypeReference<T> {
}
