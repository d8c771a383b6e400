package selrovik.zaldetec.com.remote20.ar

/**
 * How a video is fitted onto its augmented image: FitXY stretches it over the whole image.
 */
enum class VideoScaleType {
    FitXY
}
