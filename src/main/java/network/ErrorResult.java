/*
 * Carries error details for a failed call, taken either from a BaseException's own codes or, for
 * any other exception, from fixed fallback codes.
 */
package network;

import app.error.BaseException;

public class ErrorResult {
  public final int errorCode;
  public final String errorMessage;
  public final int statusCode;
  public final Exception exception;

  public ErrorResult(BaseException error) {
    errorCode = error.getErrorCode();
    errorMessage = error.getErrorMessage();
    statusCode = error.getStatusCode();
    exception = error;
  }

  /**
   * Generic exceptions have no codes of their own, so errorCode is set to -777 and statusCode to
   * 500; the message may be null.
   */
  public ErrorResult(Exception exception) {
    errorCode = -777;
    errorMessage = exception.getMessage();
    statusCode = 500;
    this.exception = exception;
  }

  /**
   * Compares only errorCode, statusCode and errorMessage; two results with different exceptions
   * but matching fields are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ErrorResult)) return false;
    ErrorResult another = (ErrorResult) obj;
    if (errorCode != another.errorCode) return false;
    if (statusCode != another.statusCode) return false;
    return errorMessage == null ? another.errorMessage == null : errorMessage.equals(another.errorMessage);
  }

  @Override
  public String toString() {
    return "ErrorResult{" +
        "errorCode=" + errorCode +
        ", errorMessage='" + errorMessage + '\'' +
        ", exception='" + (exception != null ? exception.toString() : null) + '\'' +
        '}';
  }
}
