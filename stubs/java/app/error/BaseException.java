/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): the SDK's exception with the server's error code and message.
 */
package app.error;

public abstract class BaseException extends RuntimeException {
    private final int errorCode;
    private final int statusCode;

    protected BaseException(int errorCode, String errorMessage, int statusCode) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
