/*
 * Lists the four states an operation can report, including NONE.
 */
package selrovik.zaldetec.com.remote20.api

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    NONE
}
