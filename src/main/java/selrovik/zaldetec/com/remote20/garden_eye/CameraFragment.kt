/*
 * Shows a back-camera preview, records video into MediaStore, and during recording enables a touch
 * joystick that drives through the shared GardenEyeViewModel. At construction, an async job waits
 * for the fragment to reach CREATED. It then binds the back camera to the activity to read its
 * supported qualities into cameraCapabilities. onViewCreated waits for that job before it builds
 * the quality list and binds preview and VideoCapture to the view lifecycle. The capture button
 * starts or stops a recording, while recorder events set mRegistrationInProgress and drive the
 * animations and the view model. A successful Finalize navigates to the video viewer; a failed one
 * deletes the session files.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.Manifest
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldetec.valdalor.commons.toast
import java.util.concurrent.Executor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.FragmentCameraBinding
import selrovik.zaldetec.com.remote20.garden_eye.game_pads.TouchableJoystick
import selrovik.zaldetec.com.remote20.garden_eye.utils.QualityVideoAdapter
import selrovik.zaldetec.com.remote20.garden_eye.utils.getAspectRatioString
import selrovik.zaldetec.com.remote20.garden_eye.utils.getNameString
import timber.log.Timber

class CameraFragment : Fragment(){
    private lateinit var viewDatabinding: FragmentCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UNSPECIFIED lets the system pick the orientation, and bindVideoCaptureCase reads the
        // current orientation to choose the viewfinder's aspect ratio.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDatabinding = FragmentCameraBinding.inflate(inflater, container, false)
        val binding = viewDatabinding
        // Ties the layout's data-bound observers to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        viewDatabinding.viewModel = viewModel
        // Must follow inflation, because newTouchableJoystick reads the joystick views from this
        // binding.
        mTouchableJoystick = newTouchableJoystick()
        return viewDatabinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCameraFragment()

    }

    /**
     * Koin scopes this view model to the host activity rather than to this fragment.
     */
    internal val viewModel : GardenEyeViewModel by sharedViewModel ()

    /**
     * Holds the enumeration job started in init; it is cleared after the first await, so later
     * view creations skip the wait.
     */
    private var enumerationDeferred: Deferred<Unit>? = null
    /**
     * Stays 0, because only the back camera is enumerated and cameraCapabilities holds at most one
     * entry.
     */
    private var cameraIndex = 0
    /**
     * Index into the current camera's qualities. It is changed only by taps in the quality list,
     * and bindVideoCaptureCase reads it.
     */
    private var qualityIndex = 0
    private val cameraCapabilities = mutableListOf<CameraCapability>()

    private var videoCapture: VideoCapture<Recorder>? = null
    private var recordingSession : Recording? = null
    private var recordingStartMillis = 0L
    private var mMode = JoystickMode.SENSORS // by default

    private fun initCameraFragment() {
        initializeUI()
        // Runs on the view's lifecycle scope, so the quality UI is built and the camera bound only
        // after enumeration has filled cameraCapabilities.
        viewLifecycleOwner.lifecycleScope.launch {
            enumerationDeferred?.let {
                it.await()
                enumerationDeferred = null
            }
            // With no back camera, or none whose qualities could be read, there is nothing to list
            // or bind.
            if (cameraCapabilities.getOrNull(cameraIndex)?.qualities.isNullOrEmpty()) return@launch
            initializeQualitySectionsUI()
            bindVideoCaptureCase()
        }

    }

    /**
     * Runs on the main executor given in startRecording. Finalize arrives both after a normal stop
     * and after a failure, so it clears the flag and hands every outcome to saveVideoFile. Status
     * events, which arrive repeatedly while recording, fall through unhandled.
     */
    private val videoRecorderListener = Consumer<VideoRecordEvent> {
        recordEvent ->
        when(recordEvent){
            is VideoRecordEvent.Start ->{
                mRegistrationInProgress = true
                Timber.tag(TAG).d("Start")
                startAnimation()
                recordingStartMillis = System.currentTimeMillis()
                viewModel.startRecording(outputFilename)
                mTouchableJoystick.enable()
                viewModel.enableDrive(true)
            }
            is VideoRecordEvent.Finalize -> {
                mRegistrationInProgress = false
                saveVideoFile(recordEvent)
            }
            is VideoRecordEvent.Pause ->{
                Timber.tag(TAG).d("Pause")
            }
            is VideoRecordEvent.Resume ->{
                Timber.tag(TAG).d("Resume")
            }
        }
    }

    /**
     * After 100 ms the status view pulses its alpha 0→1→0 without end, each leg taking 1500 ms.
     * After 50 ms the joystick scales and fades in once from 0 to 1 over 1500 ms.
     */
    private fun startAnimation(){
        viewDatabinding.status.postDelayed({

            animator.repeatCount = ValueAnimator.INFINITE
            animator.addUpdateListener {
                viewDatabinding.status.alpha = it.animatedValue as Float
            }
            animator.start()
        }, ANIMATION_SLOW_MILLIS)

        viewDatabinding.joystickLayout.joystick.postDelayed({

            joystickAnimator.addUpdateListener {
                val scale = it.animatedValue as Float
                viewDatabinding.joystickLayout.joystick.scaleX = scale
                viewDatabinding.joystickLayout.joystick.scaleY = scale
                viewDatabinding.joystickLayout.joystick.alpha = scale
            }
            joystickAnimator.start()
        }, ANIMATION_FAST_MILLIS)
    }

    /**
     * After 50 ms, the pulse is set not to repeat and loses its listeners, so it no longer drives
     * alpha. The status and joystick are then hidden, and the capture button returns to full size
     * and opacity.
     */
    private fun stopAnimation(){
        viewDatabinding.status.postDelayed({
            animator.repeatCount = 0
            animator.removeAllUpdateListeners()
            viewDatabinding.status.alpha = 0F
            viewDatabinding.joystickLayout.joystick.alpha = 0F
            viewDatabinding.captureButton.scaleX = 1F
            viewDatabinding.captureButton.scaleY = 1F
            viewDatabinding.captureButton.alpha = 1F
        }, ANIMATION_FAST_MILLIS)
    }

    /**
     * Fetched once from the view model on first use. The same name then serves as the MediaStore
     * display name and in every view model call for every recording made by this fragment
     * instance.
     */
    private val outputFilename : String by lazy   {
        viewModel.getFileName()
    }

    /**
     * Recorder events must arrive on the main thread, because the listener touches views and
     * animators.
     */
    private val mainThreadExcutor : Executor by lazy{
        ContextCompat.getMainExecutor(requireContext())
    }

    /**
     * Used only when startRecording finds a session still held. session.stop() then produces a
     * Finalize, which goes through saveVideoFile as well.
     */
    private fun stopRecording(session: Recording){
        mTouchableJoystick.disable()
        stopAnimation()
        session.stop()
        viewModel.stopRecording(outputFilename)
    }

    /**
     * On success, the view model is told to stop, and the output URI is passed as a string to the
     * viewer destination. On failure, the view model is asked to delete the files for this name
     * and URI, and the error code is only logged.
     */
    private fun saveVideoFile(recordEvent: VideoRecordEvent.Finalize){
        mTouchableJoystick.disable()
        stopAnimation()
        if (!recordEvent.hasError()) {
            val res = "Video capture succeeded: ${recordEvent.outputResults.outputUri}"
            Timber.tag(TAG).d(res)
            viewModel.stopRecording(outputFilename)
            val uri = recordEvent.outputResults.outputUri.toString()
            val directions = CameraFragmentDirections.actionCameraFragmentToVideoViewerFragment(uri)
            findNavController().safeNavigate(directions)
        } else {
            val uri = recordEvent.outputResults.outputUri
            viewModel.deleteSessionFiles(outputFilename, uri)
            // Every branch only logs the code with a readable label and does not change control
            // flow.
            when (recordEvent.error) {
                VideoRecordEvent.Finalize.ERROR_NONE ->
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - ERROR_NONE"
                    )
                VideoRecordEvent.Finalize.ERROR_UNKNOWN ->
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - UNKNOWN"
                    )
                VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED ->
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - FILE SIZE LIMIT"
                    )
                VideoRecordEvent.Finalize.ERROR_INSUFFICIENT_STORAGE ->
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - INSUFFICIENT STORAGE"
                    )
                VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> {
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - SOURCE INACTIVE"
                    )
                }
                VideoRecordEvent.Finalize.ERROR_INVALID_OUTPUT_OPTIONS -> {
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - INVALID OUTPUT OPTIONS"
                    )
                }
                VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED -> {
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - ENCODING FAILED"
                    )
                }
                VideoRecordEvent.Finalize.ERROR_RECORDER_ERROR -> {
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - RECORDER ERROR"
                    )
                }
                VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA -> {
                    Timber.tag(TAG).d(
                        "Video Capture Error: ${recordEvent.error}" + " - NO VALID DATA"
                    )
                }
            }
        }
    }

    private fun startRecording() {
        val ctx = requireContext()
        // Returns before any VideoCapture exists, for example if the button is tapped before
        // bindVideoCaptureCase has run.
        val videoCapture = this.videoCapture ?: return

        // recordingSession is not cleared when a recording ends, so the next start first passes
        // the old session through stopRecording.
        if(recordingSession != null) {
            stopRecording(recordingSession!!)
            recordingSession = null
        }

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, outputFilename)  //file name
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // RELATIVE_PATH is a MediaStore column only from API 29 (Q), so older devices get the
            // default location.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/ZR-Videos")
            }
        }

        val mediaStoreOutput = MediaStoreOutputOptions.Builder(
            requireActivity().contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        ).setContentValues(contentValues)
            .build()


        val pendingRecording =
            videoCapture.output.prepareRecording(requireContext(), mediaStoreOutput)

        // Matches the permission check against PERMISSION_GRANTED, so audio is added only when
        // RECORD_AUDIO is granted; otherwise the video is silent.
        when (PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.RECORD_AUDIO
            ) -> {
                pendingRecording.withAudioEnabled()
            }
        }

        // Keeps the active Recording so the button and onStop can end it.
        recordingSession = pendingRecording.start(mainThreadExcutor, videoRecorderListener)
    }

    override fun onStop() {
        super.onStop()
        // Closing ends the recording so it does not keep running after the fragment is no longer
        // visible.
        if(mRegistrationInProgress) {
            recordingSession?.close()
        }
    }

    override fun onPause() {
        // Stops driving and joystick input before the fragment leaves the foreground.
        viewModel.enableDrive(false)
        mTouchableJoystick.disable()
        super.onPause()
    }

    /**
     * Made again in each onCreateView and tied to that view's binding, so it must not be touched
     * before onCreateView. Each bump button shows a toast and simulates a bump-and-turn on the view
     * model.
     */
    private lateinit var mTouchableJoystick: TouchableJoystick
    private fun newTouchableJoystick() =
        TouchableJoystick(
            viewDatabinding.joystickLayout.leftArrow,
            viewDatabinding.joystickLayout.rightArrow,
            viewModel,
            listOf(
                TouchableJoystick.JoystickButtons(
                    viewDatabinding.joystickLayout.bumpLeft
                ) {
                    toast("Bump Left")
                    viewModel.simulateBumpAndTurnLeft()
                },
                TouchableJoystick.JoystickButtons(
                    viewDatabinding.joystickLayout.bumpRight
                ) {
                    toast("Bump Right")
                    viewModel.simulateBumpAndTurnRight()
                }
            )
        )

    /**
     * The status pulse: 0→1 over 1500 ms, with REVERSE so each repeat runs back down.
     * startAnimation and stopAnimation set its repeatCount.
     */
    private val animator = ValueAnimator.ofFloat(0F, 1F).apply {
        interpolator = LinearInterpolator()
        duration = ANIMATION_VERY_SLOW_MILLIS
        repeatMode = ValueAnimator.REVERSE
    }
    /**
     * One-shot 0→1 over 1500 ms, used as both scale and alpha for the joystick.
     */
    private val joystickAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        interpolator = LinearInterpolator()
        duration = ANIMATION_VERY_SLOW_MILLIS
        repeatMode = ValueAnimator.RESTART
        repeatCount = 0
    }

    /**
     * Requires a valid cameraCapabilities[cameraIndex] and qualityIndex, or the indexing throws.
     * It is called only after the guard in initCameraFragment and after a quality tap. The
     * viewfinder's ratio comes from the chosen quality and from whether the device is in portrait.
     */
    internal suspend fun bindVideoCaptureCase() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        val quality = cameraCapabilities[cameraIndex].qualities[qualityIndex]

        val qualitySelector = QualitySelector.from(quality)

        val viewFinder = viewDatabinding.viewFinder
        (viewFinder.layoutParams as ConstraintLayout.LayoutParams).let {
            val aspectRatio = getAspectRatioString(quality, quality, resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            it.dimensionRatio = aspectRatio
            viewFinder.layoutParams = it
        }

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(viewFinder.surfaceProvider)

        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()

        val videoCapture = VideoCapture.withOutput(recorder)
        // Stored before binding is tried, so the field is replaced even when the binding below
        // fails.
        this.videoCapture = videoCapture


        try{
            // Releases both the camera bound to the activity during enumeration and any earlier
            // preview and capture. Binding to viewLifecycleOwner closes the camera with the view.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this.viewLifecycleOwner,
                cameraSelector,
                preview,
                videoCapture
            )

        } catch (exc: Exception){
            Timber.tag(TAG).d("Use case binding failed $exc")
            return
        }
    }

    /**
     * The adapter gets the quality names, the current selection and a tap callback. A tap on the
     * already-selected row is ignored. Other taps move the highlight and rebind the camera with
     * the new quality.
     */
    private fun initializeQualitySectionsUI() {
        val capabilities = cameraCapabilities[cameraIndex]
        val qualities = capabilities.qualities

        val stringProvider = qualities.map {
            getNameString(it)
        }
        viewDatabinding.qualitySelection.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = QualityVideoAdapter(stringProvider, qualityIndex) {
                pos ->
                if(pos != qualityIndex) {
                    // findViewHolderForAdapterPosition returns null for rows that are off screen,
                    // hence the safe calls.
                    viewDatabinding.qualitySelection.findViewHolderForAdapterPosition(
                        qualityIndex
                    )?.itemView?.isSelected = false
                    viewDatabinding.qualitySelection.findViewHolderForAdapterPosition(pos)?.itemView?.isSelected =
                        true
                    qualityIndex = pos
                    viewLifecycleOwner.lifecycleScope.launch {
                        bindVideoCaptureCase()
                    }
                }

            }
        }
    }

    /**
     * mRegistrationInProgress flips only when the recorder reports Start or Finalize, not at the
     * tap. The button is re-enabled before the handler returns.
     */
    private fun initializeUI(){
        viewDatabinding.captureButton.setOnClickListener{
            viewDatabinding.captureButton.isEnabled = false
            if(!mRegistrationInProgress) {
                startRecording()
            } else{
                recordingSession?.stop()
            }

            viewDatabinding.captureButton.isEnabled = true
        }
    }
    /**
     * Pairs a camera selector with its supported qualities after filtering them to UHD, FHD, HD
     * and SD, kept in the order the camera reports them.
     */
    data class CameraCapability(
        val camSelector: CameraSelector,
        val qualities: List<Quality>
    )

    /**
     * True from the recorder's Start event until its Finalize event; the capture button and onStop
     * read it.
     */
    private var mRegistrationInProgress: Boolean = false

    /**
     * Runs at construction. whenCreated suspends until the fragment is CREATED, so requireContext
     * and requireActivity are valid inside. A failure is logged and skipped, which can leave
     * cameraCapabilities empty, and initCameraFragment guards against that.
     */
    init {
        enumerationDeferred = lifecycleScope.async {
            whenCreated {
                val provider = ProcessCameraProvider
                    .getInstance(requireContext())
                    .await()

                provider.unbindAll()

                // Collect the supported qualities of the back camera
                for(camSelector in arrayOf(
                    CameraSelector.DEFAULT_BACK_CAMERA
                )) {
                    try {
                        if(provider.hasCamera(camSelector)){
                            // Binds with no use cases only to obtain cameraInfo. The unbindAll in
                            // bindVideoCaptureCase releases this binding.
                            val camera = provider.bindToLifecycle(
                                requireActivity(),
                                camSelector
                            )

                            QualitySelector
                                .getSupportedQualities(camera.cameraInfo)
                                .filter {
                                    listOf(
                                        Quality.UHD,
                                        Quality.FHD,
                                        Quality.HD,
                                        Quality.SD
                                    ).contains(it)
                                }.also {
                                    // Added even when no quality passes the filter; the
                                    // isNullOrEmpty check in initCameraFragment catches an empty
                                    // list.
                                    cameraCapabilities.add(CameraCapability(camSelector, it))
                                }
                        }
                    } catch (exc : Exception){
                        Timber.tag(TAG).d("Camera Face $camSelector is not supported")}
                }
            }
        }
    }


    enum class JoystickMode{
        SENSORS,
        BUTTONS,
    }

    companion object {
        internal const val TAG = "CameraFragment"
        /**
         * SLOW and FAST are the delays before the status pulse and the joystick animation start.
         * VERY_SLOW is each animator's duration per run.
         */
        const val ANIMATION_SLOW_MILLIS = 100L
        const val ANIMATION_FAST_MILLIS = 50L
        const val ANIMATION_VERY_SLOW_MILLIS = 1500L
    }
}
