/*
 * Marks a result that carries the raw OkHttp Response it came from.
 */
package selrovik.zaldetec.com.remote20.api

import okhttp3.Response

sealed interface ResponseResult {

    val response: Response
}
