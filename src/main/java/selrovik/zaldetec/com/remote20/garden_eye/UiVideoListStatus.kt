/*
 * States of listing video files: loading, loaded with files, or failed.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import java.io.File

sealed class UiVideoListStatus {
    object Loading : UiVideoListStatus()
    class Loaded(val fileList: List<File>) : UiVideoListStatus()
    class Error(val t: Throwable) : UiVideoListStatus()
}
