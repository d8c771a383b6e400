package selrovik.zaldetec.com.remote20.garden_eye.workers

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import selrovik.zaldetec.com.remote20.garden_eye.ZRUploadStatus
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter

/**
 * Takes a Firebase Storage bucket URL under STORAGE_REF and local file names under VIDEO_FILES.
 * Each file goes to ZR-videos/<name> and its local copy is then deleted.
 */
class UploadVideoWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private val fileWriter by lazy { GardenEyeFileWriter(applicationContext) }


    companion object {
        const val STORAGE_REF = "_storage_ref_"
        const val VIDEO_FILES = "_video_files_"
    }

    // Extract a video URI based on its name on the local storage of the user device
    private fun getUriForFile(filename: String): Uri {
        val path = fileWriter.getPath(filename)
        // This uses the same authority as File.getUriForFile in utils, and putFile reads the video
        // through this content Uri.
        return FileProvider.getUriForFile(applicationContext, "it.valsavik.ambrogioremote.fileprovider", path)
    }

    override suspend fun doWork(): Result = coroutineScope {
        val storageRef = inputData.getString(STORAGE_REF)
        val videoFilesNames = inputData.getStringArray(VIDEO_FILES) ?: emptyArray()
        // With no bucket there is nowhere to upload, so the work fails rather than retrying.
        if (storageRef.isNullOrEmpty()) {
            return@coroutineScope Result.failure()
        }

        val storage = Firebase.storage(storageRef!!)
        val storageReference = storage.reference.child("ZR-videos")

        val uploadResults = videoFilesNames.map {videoFile ->
            // A name whose file is gone was uploaded (and deleted) by an earlier run of this work.
            if (!fileWriter.exists(videoFile)) return@map null
            val fileRef = storageReference.child(videoFile)
            val file = getUriForFile(videoFile) ?: return@map null

            try {
                // Show an ongoing upload notification with an indeterminate progress bar
                buildUploadNotification(
                    "ZR Upload",
                    "Uploading Video: $videoFile",
                    applicationContext,
                    ZRUploadStatus.PROGRESS
                )

                fileRef.putFile(file).await()
                // The file is deleted only after await() returns, so a failed upload leaves it on
                // disk.
                fileWriter.getPath(videoFile).delete()
            } catch (e: Exception) {
                // A failure here only affects this file, and the loop goes on with the remaining
                // names.
                buildUploadNotification(
                    "ZR Upload",
                    "Uploading Videos Failed",
                    applicationContext,
                    ZRUploadStatus.ERROR
                )
                Result.retry()
            }
        }
        // Once every name has been attempted, any failed upload makes the work retry.
        if (uploadResults.any { it is Result.Retry }) {
            return@coroutineScope Result.retry()
        }
        buildUploadNotification(
            "ZR Upload",
            "Upload Completed",
            applicationContext,
            ZRUploadStatus.DONE
        )
        Result.success()
    }
}
