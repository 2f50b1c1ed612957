package co.ab180.airbridge.internal.network

/** Plain HTTP for the SDK's servers: JSON in, JSON out */
internal interface ApiService {
    /** Posts [body] and returns the response body; a status other than 2xx throws [HttpException] */
    suspend fun post(url: String, headers: Map<String, String>, body: String): String

    class HttpException(val code: Int, message: String) : Exception(message)
}
