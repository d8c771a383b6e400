/*
 * Three states an upload can be in: ongoing, finished or failed.
 */
package selrovik.zaldetec.com.remote20.garden_eye

enum class ZRUploadStatus {

    PROGRESS,
    DONE,
    ERROR
}
