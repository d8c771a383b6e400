/*
 * Plays a recorded video passed in as a navigation argument and, if the view model reports it is
 * not stored yet, saves it while showing progress, error or success dialogs. The argument URI goes
 * to the view model in onCreate, and onViewCreated starts playback and the save. States from the
 * save flow reach updateUi, which swaps the dialog held in mDialog. Each dialog method dismisses
 * the previous one first, and the back button asks whether to discard or save an unsaved video.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.toast
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.ProgressDialogLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.VideoSaveLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.VideoViewerLayoutBinding
import timber.log.Timber

class VideoViewerFragment : Fragment() {
    private val args: VideoViewerFragmentArgs by navArgs()
    private lateinit var binding: VideoViewerLayoutBinding
    internal val viewModel : VideoViewerViewModel by viewModel()
    /**
     * Holds only the progress or saved dialog; the error dialog is never stored here, so
     * onDestroyView does not dismiss it.
     */
    private var mDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs once per fragment instance, so the URI is in place before
        // the view binds or playback and saving read it.
        viewModel.setVideoUri(args.videoUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoViewerLayoutBinding.inflate(inflater, container, false)
        // Lets the layout's bindings follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { wantToSaveVideo() }
        binding.shareBtn.setOnClickListener { viewModel.share(it) }
        toast(R.string.video_replay_tips)
        startPlayback()
        // Runs right after playback starts; when the video already exists this call does nothing.
        saveVideoFile()
    }

    override fun onDestroyView() {
        mDialog?.dismiss()
        mDialog = null
        super.onDestroyView()
    }

    private fun saveVideoFile() {
        if (!viewModel.videoAlreadyExists(args.videoUri)) {
            // Collection is tied to the view lifecycle and is cancelled when the view is
            // destroyed. collectLatest abandons handling of an older state once a newer one
            // arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    viewModel.buildZipFile().collectLatest { updateUi(it) }
                }
            }
        }
    }

    private fun wantToSaveVideo() {
        if (!viewModel.videoAlreadyExists(args.videoUri)) {
            // The positive button leaves without saving, the negative (labelled OK) only closes
            // the dialog, and the neutral one starts the save.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.do_you_really_want_to_exit)
                .setMessage(R.string.discard_zr_video)
                .setPositiveButton(R.string.discard) { di, _ ->
                    di.dismiss()
                    findNavController().popBackStack()
                }
                .setNegativeButton(android.R.string.ok) { di, _ ->
                    di.dismiss()
                }
                .setNeutralButton(R.string.save_video) { di, _ ->
                    di.dismiss()
                    // Each call launches a new collection of buildZipFile.
                    saveVideoFile()
                }
                .show()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun showError(throwable: Throwable) {
        mDialog?.dismiss()
        mDialog = null
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error)
            .setMessage(R.string.save_zr_video_error)
            .setNegativeButton(R.string.dont_save) { di, _ ->
                findNavController().popBackStack()
                di.dismiss()
            }
            .setPositiveButton(R.string.retry) { di, _ ->
                di.dismiss()
                // Retry restarts the whole save flow from buildZipFile.
                saveVideoFile()
            }
            .show()
    }

    private fun showVideoFileSaved(path: String) {
        mDialog?.dismiss()
        mDialog = null
        val binding = VideoSaveLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        // The uri string from UiVideoSaved is used here as a plain file path.
        binding.shareBtn.setOnClickListener { shareFile(path) }
        binding.closeBtn.setOnClickListener {
            findNavController().popBackStack()
            // Navigation happens first; the dialog is then dismissed and the reference cleared.
            mDialog?.dismiss()
            mDialog = null
        }
        mDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .show()
    }

    private fun showSaveInProgress() {
        mDialog?.dismiss()
        mDialog = null
        val binding = ProgressDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        binding.message = getString(R.string.save_video_in_progress)
        // This dialog can't be cancelled, so it stays until the next state replaces it or the view
        // is destroyed.
        mDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.please_wait)
            .setView(binding.root)
            .setCancelable(false)
            .show()
    }

    /**
     * @param uiState
     * Processes the state of the video file save status.
     */
    internal fun updateUi(uiState: UiVideoFileStatus) {
        // Any state not matched here is ignored.
        when {
            uiState is UiVideoFileStatus.UiVideoSaveError -> showError(uiState.t)
            uiState is UiVideoFileStatus.UiVideoSaved ->  showVideoFileSaved(uiState.uri)
            uiState is UiVideoFileStatus.UiVideoSaveInProgress -> showSaveInProgress()
        }
    }

    private fun startPlayback() {
        // Above API 28 the argument URI plays directly. On API 28 and below the file is first
        // scanned by the media scanner and the URI it reports is played. With no file path,
        // nothing plays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val videoUri = Uri.parse(args.videoUri)
            showVideo(videoUri)
        } else {
            val filePath = viewModel.getVideoFilePath() ?: return
            MediaScannerConnection.scanFile(
                context, arrayOf(filePath), null
            ) { _, uri ->
                uri?.also {
                    // The scan callback may arrive off the main thread; lifecycleScope.launch runs
                    // showVideo on the main dispatcher, and this uses the fragment's scope, not
                    // the view's.
                    lifecycleScope.launch {
                        showVideo(it)
                    }
                }
            }
        }
    }

    /**
     * @param videoUri
     * Plays the video at the given [Uri].
     */
    internal fun showVideo(videoUri: Uri) {
        // A size of zero or less, such as an empty recording, is only logged and nothing plays.
        if (viewModel.getVideoFileSize() <= 0) {
            Timber.tag("VideoViewerFragment").d("Failed to get recorded file size, could not be played!")
            return
        }

        // Only the null check matters here; the path itself is unused.
        viewModel.getVideoFilePath() ?: return
        val mediaController = MediaController(requireContext())
        val videoView = binding.videoViewer
        videoView.setVideoURI(videoUri)
        videoView.setMediaController(mediaController)
        videoView.requestFocus()
        videoView.start()
        // A timeout of 0 keeps the controls visible until they are hidden.
        mediaController.show(0)

    }

    private fun shareFile(path: String) {
        // Passes the fragment's context along with the file built from the saved path.
        viewModel.shareFile(requireContext(), File(path))
    }
}
