/*
 * States of a video save: in progress, saved with a URI string, or failed.
 */
package selrovik.zaldetec.com.remote20.garden_eye

sealed class UiVideoFileStatus {
    object UiVideoSaveInProgress : UiVideoFileStatus()
    class UiVideoSaved(val uri: String) : UiVideoFileStatus()
    class UiVideoSaveError(val t: Throwable) : UiVideoFileStatus()
}
