package selrovik.zaldetec.com.remote20.garden_eye.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

/**
 * Wraps the file at this path in a content [Uri] served by the app's [FileProvider]
 */
fun String.getUriForFile(context: Context): Uri = File(this).getUriForFile(context)

/**
 * The authority must equal the one the FileProvider is registered under, or getUriForFile throws
 * IllegalArgumentException.
 */
fun File.getUriForFile(context: Context) = FileProvider.getUriForFile(
    context,
    "it.valsavik.ambrogioremote.fileprovider",
    this
)


/**
 * Attempts to get the absolute file path of the video this [Uri] points to
 *
 * @param context This [Uri] receiver performs DB access coming from the given android [context] to retrieve cursor
 *
 * @return the absolute path, otherwise `null` when it can't be resolved
 */
fun Uri.getAbsoluteVideoPath(context: Context): String? {
    var result: String? = null
    var cursor: Cursor? = null
    try {
        // Only the DATA column is requested. It holds a filesystem path, so content with no file
        // behind it gives null.
        cursor = context.contentResolver.query(this, arrayOf(MediaStore.Video.Media.DATA), null, null, null)
        if (cursor == null) {
            return null
        } else {
            try {
                val idx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                cursor.moveToFirst()
                result = cursor.getString(idx)
            } catch (e: RuntimeException) {
                Timber.tag("VideoViewerFragment")
                    .d("Failed in getting absolute path for Uri %s with Exception %s", this.toString(), e.toString())
            }
        }
    } catch (e: RuntimeException) {
        Timber.tag("VideoViewerFragment")
            .d("Failed in getting absolute path for Uri %s with Exception %s", this.toString(), e.toString())
    } finally {
        // Closing any opened [DB] resources
        cursor?.close()
    }
    return result
}

/**
 * Gets the amount of bytes this Uri is wrapping
 *
 * @param context Android context for retrieving cursor
 *
 * @return [Long] number of bytes, otherwise `-1L` when no cursor is available
 */
fun Uri.getVideoFileSize(context: Context): Long {
    var cursor: Cursor? = context.contentResolver.query(
        this,
        null,
        null,
        null,
        null
    )
    // A null cursor means the provider gave nothing back, so -1 stands in for the size.
    cursor ?: return -1L
    val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
    cursor.moveToFirst()
    // use closes the cursor even when getLong throws.
    return cursor.use {
        it.getLong(sizeIndex)
    }
}
