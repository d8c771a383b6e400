/*
 * Drives the mower while the phone records video and saves the mower's trace data alongside it,
 * building on MowerViewModel's connection and drive control. startRecording marks the session as
 * recording, hides both panels, gives the file name to GardenEyeFileWriter and starts the robot.
 * While it runs, each trace notification goes to the same writer. stopRecording pauses and
 * disables drive, closes the trace file, remembers the zip name and disconnects;
 * deleteSessionFiles removes what a failed session left. The help and quality panels are LiveData
 * flags, and opening one closes the other.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate
import com.valdalor.syslogreport.repository.SyslogDocRepository
import com.valdalor.usermanager.IUserManager
import com.zaldetec.valdalor.commons.lifecycle.Event
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.team.TeamManager

class GardenEyeViewModel(
    application: Application,
    btClient: BtClient,
    userManager: IUserManager,
    garageRepo: GarageRepo<MowerFb>,
    amicoRepository: AmicoRepo,
    sylogRepo: SyslogDocRepository,
    profileRepository: ProfileRepository,
    teamManager: TeamManager,
    firmwareManager: FirmwareManager,
    private val fileWriter: GardenEyeFileWriter,
) : MowerViewModel(
    application,
    btClient,
    userManager,
    garageRepo,
    amicoRepository,
    sylogRepo,
    profileRepository,
    teamManager,
    firmwareManager
) {

    /**
     * Starts true, so help is visible when the screen opens; the other flags start null until
     * first set.
     */
    private val _showHelp = MutableLiveData(true)
    val showHelp: LiveData<Boolean> = _showHelp

    private val _showQualitySettings = MutableLiveData<Boolean>()
    val showQualitySettings: LiveData<Boolean> = _showQualitySettings

    private val _isRecording = MutableLiveData<Boolean>()
    val isRecording: LiveData<Boolean> = _isRecording

    private val _isSaving = MutableLiveData<Event<Boolean>>()

    /** True while a stopped recording's trace file is being closed, then false. */
    fun isSaving(): LiveData<Event<Boolean>> = _isSaving

    /** The zip the last stopped recording is saved as, selected first in the video list. */
    var lastRecordedFile: String? = null
        private set


    /**
     * VID_<program_id>_<country>_<date>
     */
    fun getFileName(): String =
        "VID_${programId}_${Locale.getDefault().country}_${
            SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US).format(Date())
        }"

    /**
     * A failed recording leaves no files: its trace file is closed and deleted, and the video at
     * videoUri removed (Uri.EMPTY when none was written).
     */
    fun deleteSessionFiles(outputFile: String, videoUri: Uri) {
        // Closing first means the writer holds no open handle on the trace file it is about to
        // delete; the trace path is the session name plus ".TRA".
        fileWriter.closeTraceFile()
        fileWriter.getPath("$outputFile.TRA").delete()
        if (videoUri != Uri.EMPTY) {
            getApplication<Application>().contentResolver.delete(videoUri, null, null)
        }
    }

    /**
     * Start the video recording by starting the robot
     */
    fun startRecording(outputFileName: String) {

        // postValue lets this be called from any thread; the three flags reach observers later, on
        // the main thread.
        _isRecording.postValue(true)
        _showHelp.postValue(false)
        _showQualitySettings.postValue(false)
        // The writer gets the name before the robot starts, so trace notifications from the run
        // have a file to go to.
        fileWriter.videoRecordStarted(outputFileName)
        startRobot(-1, 500, -1)
    }

    /**
     * Stop the video recording by stopping the robot and closing the trace file
     */
    fun stopRecording(outputFileName: String) {

        // Motion stops before the trace file is closed, and the client is disconnected only after
        // that.
        mController?.pause()
        enableDrive(false)

        println("GardenEyeViewModel -> Stop Recording: $outputFileName.mp4")

        // Both assignments go through viewModelScope, which runs on the main thread as setValue
        // needs, so isSaving observers see true and then false in that order.
        viewModelScope.launch { _isSaving.value = Event(true) }
        fileWriter.closeTraceFile()
        lastRecordedFile = "$outputFileName.zip"
        viewModelScope.launch { _isSaving.value = Event(false) }
        disconnectClient()
    }

    /**
     * A null value counts as false. Showing help hides the quality panel, but hiding help leaves
     * that panel as it is.
     */
    fun toggleHelpDialog() {
        _showHelp.value = !(_showHelp.value ?: false)
        if (_showHelp.value == true) {
            _showQualitySettings.value = false
        }
    }

    /**
     * Mirrors toggleHelpDialog: the first call shows the panel, because its flag starts null, and
     * showing it hides help.
     */
    fun toggleQualitySettings() {
        _showQualitySettings.value = !(_showQualitySettings.value ?: false)
        if (_showQualitySettings.value == true) {
            _showHelp.value = false
        }
    }

    /**
     * Each trace that MowerViewModel reports during a session is handed unchanged to the writer.
     */
    override fun onGardenEyeTrace(traceIndex: Byte, data: IntArray) {
        fileWriter.onNewNotification(traceIndex, data)
    }

    /**
     * A null controller makes this do nothing; the Double is narrowed to Float for the stick.
     */
    fun turnByPercentage(percentage: Double = 0.0) {
        (mController as StickDelegate?)?.stickPercentage(percentage.toFloat())
    }

    /**
     * Drive is off only while the simulated bump is sent. Unlike the right-hand version, this one
     * runs inside a viewModelScope coroutine, not directly on the caller's thread.
     */
    fun simulateBumpAndTurnLeft() {
        viewModelScope.launch {
            enableDrive(false)
            mController?.simulateBump(-1)
            enableDrive(true)
        }
    }

    /**
     * Same three steps as the left turn, with the opposite sign passed to simulateBump.
     */
    fun simulateBumpAndTurnRight() {
        enableDrive(false)
        mController?.simulateBump(1)
        enableDrive(true)
    }

}
