/*
 * Sealed set of profile states for a UI: Done and DownloadInProgress carry values, the other four
 * are singletons, so a when can cover every case.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.model

sealed class AmbrogioProfileUiStatus {
    class Done(val releaseNoteUpdated : Boolean, val releaseNote : String) : AmbrogioProfileUiStatus()
    class DownloadInProgress(val percentage : Int) : AmbrogioProfileUiStatus()
    object CheckingForUpdate : AmbrogioProfileUiStatus()
    object ServerConnectionError : AmbrogioProfileUiStatus()
    object DatabaseCorrupted : AmbrogioProfileUiStatus()
    object UnsupportedProfile : AmbrogioProfileUiStatus()
}
