package it.valsavik.ambrogiolibrary.syslog

import android.content.Context

import androidx.lifecycle.LiveData

import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc

import java.io.File
import java.io.IOException

/**
 * Contract between a syslog timeline screen and its data source. The owner receives the done,
 * click and error callbacks.
 */
interface SyslogUiHelper {
    val owner: SyslogUiHelperOwner //Receives the helper callbacks

    //LiveData to observe for syslog_doc
    val syslogDoc: LiveData<Syslog.Syslog?>

    /**
     * When true, the timeline adapter makes events that carry a measure clickable and forwards
     * clicks to the owner.
     */
    val showEventDetail: Boolean

    /**
     * Null until saveAndBuildDoc succeeds, and null again after clear().
     */
    val lastSavedFile: File?

    //Getter if needed to change color/state of Event on timeline list
    fun getColor(event: SyslogEvent): Int
    fun getState(event: SyslogEvent): String?

    //Save a Syslog doc and make it visible to others
    //If success return a Pair with the created file as first e the SyslogDoc as second
    @Throws(IOException::class)
    fun saveAndBuildDoc(
        context: Context,
        config: Any, //generic config
        programId: Int = 0,
        revision: Int = 0,
        devices: List<Syslog.DeviceInfo>? = emptyList(),
        robotCfg: Syslog.RobotCfg? = null
    ): Pair<File, SyslogDoc>

    //Clear state / data
    fun clear()

    //Parse notification list as SyslogDoc
    fun parse()

    //Callbacks from the helper
    interface SyslogUiHelperOwner {
        fun onSyslogHelperDone()

        fun onSyslogHelperClick(event: SyslogEvent)

        fun onSyslogHelperError(message: String)
    }
}
