package errors

/** An engine failure that carries the code reported to listeners. */
open class ServiceException(val code: Int, message: String? = null) : Exception(message ?: "SyriNix error $code")

class FinderException(code: Int) : ServiceException(code)

class AuthorizationException(code: Int) : ServiceException(code)

/** A failed server call; [message] holds the request id. */
open class RequestException(code: Int, message: String?) : ServiceException(code, message)

class ExternalCallException(code: Int) : ServiceException(code)

class ExternalDisabledException : ServiceException(402)
