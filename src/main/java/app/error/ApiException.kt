package app.error

import errors.RequestException

/** A SyriNix API reply with a non-zero error code. */
class ApiException(code: Int, requestId: String?) : RequestException(code, requestId)
