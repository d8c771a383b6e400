/*
 * Pairs a call's status with optional data for observers. Every factory fixes the status and
 * leaves the message null, so error results carry no text.
 */
package selrovik.zaldetec.com.remote20.api

data class Resource <T>
constructor(val _status: Status, val _data: T?, val _message: String?) {

    companion object {

        fun <T> success(data: T): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

        fun <T> error(data: T?): Resource<T> {
            return Resource(
                Status.ERROR,
                data,
                null
            )
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(
                Status.LOADING,
                data,
                null
            )
        }

        /**
         * Always holds null data, while success, error and loading take their data from the
         * caller.
         */
        fun <T> none(): Resource<T> {
            return Resource(
                Status.NONE,
                null,
                null
            )
        }

    }

}
