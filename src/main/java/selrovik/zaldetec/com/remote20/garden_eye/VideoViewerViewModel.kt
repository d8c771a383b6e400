/*
 * Holds the state for viewing one recorded video. setVideoUri must run first: it sets the lateinit
 * uri, finds the video file, and uses the file's base name as both the display name and the name
 * of a matching .TRA trace file. buildZipFile then returns a flow, run on the IO dispatcher, that
 * emits progress, then either a saved zip or an error. share sends the zip named after that base
 * name through a share intent, and onCleared deletes the video and trace files.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ShareCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaldetec.valdalor.commons.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter
import selrovik.zaldetec.com.remote20.garden_eye.utils.getAbsoluteVideoPath
import selrovik.zaldetec.com.remote20.garden_eye.utils.getUriForFile
import selrovik.zaldetec.com.remote20.garden_eye.utils.getVideoFileSize
import timber.log.Timber

class VideoViewerViewModel(application: Application, private val fileWriter: GardenEyeFileWriter): AndroidViewModel(application) {

    private var videoFile: File? = null
    private var traceFile: File? = null

    private val _videoName: MutableLiveData<String> = MutableLiveData("")
    val videoName: LiveData<String> = _videoName

    private lateinit var uri: Uri

    private val _videoExists = MutableLiveData(false)
    val videoExists: LiveData<Boolean> = _videoExists

    /**
     * Both path and size read the lateinit uri, so calling them before setVideoUri throws
     * UninitializedPropertyAccessException.
     */
    fun getVideoFilePath(): String? {
        return uri.getAbsoluteVideoPath(getApplication<Application>())
    }

    fun getVideoFileSize(): Long {
        return uri.getVideoFileSize(getApplication<Application>())
    }

    fun setVideoUri(uriString: String) {
        uri = Uri.parse(uriString)
        // If no path resolves, the method returns early: uri is already replaced, but videoFile,
        // traceFile and the name keep their previous values.
        val videoPath = uri.getAbsoluteVideoPath(getApplication<Application>())?.let {
             Timber.tag("FILEWRITER").d("Path for ${uri.path} is ${it}")
            it
        }?:run {
            Timber.tag("FILEWRITER").d("Error while generating path for ${uri.path}")
            return
        }
        videoFile = File(videoPath)
        // Only the text before the first dot is kept, so "clip.v1.mp4" gives the name "clip" and
        // the trace file "clip.TRA".
        val splittedPath = videoFile!!.name.split(".")
        val traceFilename = "${splittedPath[0]}.TRA"
        traceFile = fileWriter.getPath(traceFilename)
        _videoName.value = splittedPath[0]
    }

    /**
     * The flow is cold, so nothing happens until it is collected; after a fixed two-second delay
     * it requires both files to exist.
     */
    suspend fun buildZipFile() = flow<UiVideoFileStatus> {
        try {
            emit(UiVideoFileStatus.UiVideoSaveInProgress)
            delay(2_000)
            if (videoFile == null || traceFile == null || !videoFile!!.exists() || !traceFile!!.exists()) {
                throw Exception("Cannot save files. Cannot find one or more file...")
            }
            val zipName = videoName.value?:throw Exception("Cannot save files. Cannot find one or more file...")
            val zipfile = fileWriter.buildZip(zipName, listOf(videoFile!!, traceFile!!)) ?: throw Exception("Cannot save files.")
            // postValue is used because this code runs on an IO thread, where setting a LiveData
            // value directly is not allowed.
            _videoExists.postValue(true)
            emit(UiVideoFileStatus.UiVideoSaved(zipfile))
        } catch (e: Exception) {
            emit(UiVideoFileStatus.UiVideoSaveError(e))
        }
    }.flowOn(Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        try {
            videoFile?.delete()
            traceFile?.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the text before the first dot is used, so "clip.mp4" checks for "clip.zip".
     */
    fun videoAlreadyExists(filename: String): Boolean {
        return fileWriter.exists("${filename.split(".")[0]}.zip")
    }

    fun share(view: View) {
        val filename = videoName.value?:return
        val file = fileWriter.getPath("${filename}.zip")
        shareFile(view.context, file)
    }

    fun shareFile(context: Context, file: File) {
        val uri = file.getUriForFile(context)?:return
        val builder = ShareCompat.IntentBuilder(context).apply {
            setType("*/*")
            // This lets the app that receives the intent read the shared content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addStream(uri)
        }
        try {
            context.startActivity(builder.intent)
        } catch (e: Exception) {
            e.printStackTrace()
            context.toast("Sorry. File cannot be shared...")
        }
    }
}
