/*
 * Backs the list of saved recordings. It loads the file names from GardenEyeFileWriter as a flow
 * of UI states, and it uploads, shares or deletes the names the user selects. Uploads run as
 * WorkManager jobs tagged "TAG_PROGRESS", and uploadWorkInfo watches that same tag, so the two
 * strings must stay equal for progress to show.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.recyclerview.selection.Selection
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zaldetec.valdalor.commons.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter
import selrovik.zaldetec.com.remote20.garden_eye.utils.getUriForFile
import selrovik.zaldetec.com.remote20.garden_eye.workers.UploadVideoWorker

class ListVideoViewModel(
    application: Application,
    private val fileWriter: GardenEyeFileWriter
) : AndroidViewModel(application) {

    private val workManager = WorkManager.getInstance(application)
    /**
     * Lists every work item with the tag, finished ones included, not only the request most
     * recently enqueued.
     */
    internal val uploadWorkInfo: LiveData<List<WorkInfo>> =
        workManager.getWorkInfosByTagLiveData("TAG_PROGRESS")


    /**
     * Emits Loading, waits one second, then emits Loaded with the writer's file list. Any
     * exception in that block is emitted as Error instead of being thrown to the collector.
     */
    suspend fun loadFiles(): Flow<UiVideoListStatus> = flow {
        try {
            emit(UiVideoListStatus.Loading)
            delay(1000)
            emit(UiVideoListStatus.Loaded(fileWriter.getListFiles()))
        } catch (exception: Exception) {
            emit(UiVideoListStatus.Error(exception))
        }
    }

    private fun startUploadWorker(videoFiles: Array<String>) {

        // WorkManager holds the upload until the device is connected and the battery is not low.
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        val uploadWorkRequestBuilder: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(UploadVideoWorker::class.java)
        uploadWorkRequestBuilder
            .setConstraints(constraints)
            .addTag("TAG_PROGRESS")

        // The worker receives a storage reference and the selected file names as input data under
        // these keys.
        val data = workDataOf("_storage_ref_" to "gs://example-bucket", "_video_files_" to videoFiles )

        val request = uploadWorkRequestBuilder.setInputData(data).build()
        workManager.enqueue(request)
    }

    fun uploadFiles(selection: Selection<String>) {
        startUploadWorker(selection.toList().toTypedArray())
    }


    fun share(context: Context, fileNames: List<String>) {
        val shareIntentBuilder = ShareCompat.IntentBuilder(context).setType("*/*")
        shareIntentBuilder.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fileNames.forEach { fileName ->
            val uri = fileName.getUriForFile(context)
            uri?.let { shareIntentBuilder.addStream(uri) }
        }

        // If no app can take the intent or starting it fails, the error is logged and a toast is
        // shown instead of a crash.
        try {
            context.startActivity(shareIntentBuilder.intent)
        } catch (e: Exception) {
            e.printStackTrace()
            context.toast(R.string.selected_files_cannot_be_shared)
        }
    }

    /**
     * Each selected name is resolved through the writer's getPath; the result of delete is not
     * checked.
     */
    fun deleteFiles(selection: Selection<String>) {
        if (!selection.isEmpty) {
            selection.forEach { fileName -> fileWriter.getPath(fileName).delete() }
        }
    }

}
