package selrovik.zaldetec.com.remote20.garden_eye.utils

import androidx.camera.video.Quality

/**
 * The viewfinder's ConstraintLayout dimensionRatio for a recording quality: "H,16:9" for UHD, FHD
 * and HD, "H,4:3" for SD, turned ("V,9:16") in portrait. The camera screen passes the selected
 * quality as both selection and quality.
 */
fun getAspectRatioString(selection: Quality, quality: Quality, portraitMode: Boolean): String {
    val (long, short) = when (quality) {
        Quality.UHD, Quality.FHD, Quality.HD -> 16 to 9
        Quality.SD -> 4 to 3
        else -> throw UnsupportedOperationException("No aspect ratio for $selection")
    }
    return if (portraitMode) "V,$short:$long" else "H,$long:$short"
}

/**
 * The name shown for a recording quality in the quality list.
 */
fun getNameString(quality: Quality): String = when (quality) {
    Quality.UHD -> "UHD (2160p)"
    Quality.FHD -> "FHD (1080p)"
    Quality.HD -> "HD (720p)"
    Quality.SD -> "SD (480p)"
    else -> throw UnsupportedOperationException("No name for $quality")
}
