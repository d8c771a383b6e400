package selrovik.zaldetec.com.remote20.ar

/**
 * Size and rotation of an AR database image or video, as ar_db.json may give them; an item
 * without metadata has all three at 0.
 */
data class ResourceMetadata(
    val width: Float = 0f,
    val height: Float = 0f,
    val rotation: Float = 0f
)
