/*
 * Base for API responses, with a nullable message and a status starting at zero.
 */
package selrovik.zaldetec.com.remote20.api

abstract class BaseApiResponse {
    var _message: String? = null
    var _status: Int = 0
}
