/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): a multipart part of a request (the requests here have none).
 */
package parts;

public interface Part {
}
