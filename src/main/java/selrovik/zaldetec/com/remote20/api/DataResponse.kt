/*
 * Response wrappers implement this so their payload can be extracted.
 */
package selrovik.zaldetec.com.remote20.api

interface DataResponse<T> {
    fun retrieveData(): T
}
