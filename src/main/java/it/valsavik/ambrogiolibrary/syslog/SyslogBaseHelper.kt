/*
 * Abstract base for syslog UI helpers. The controller callbacks feed it notification records,
 * which it copies, parses into one Syslog object, publishes through LiveData, and then reports to
 * the owner as done. saveAndBuildDoc turns a config and the last parsed syslog into a SyslogDoc,
 * shares it, and remembers the resulting file for lastSavedFile. The export only contains syslog
 * data if onCompleted or parse has already run. Colour, state and showEventDetail are left to
 * subclasses.
 */
package it.valsavik.ambrogiolibrary.syslog

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valdalor.syslogreport.SyslogShareUtil
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

import it.valsavik.ambrogiolibrary.database.model.syslog.SyslogNotificationParser
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers.PdbToJsonConverter

import java.io.File
import java.io.IOException

abstract class SyslogBaseHelper(
    override val owner: SyslogUiHelper.SyslogUiHelperOwner
) : SyslogUiHelper,
    SyslogController.OnSyslogController {

    //File used for export
    private var mCurrentFile: File? = null

    //Holds last parsed syslog
    private val docLiveData = MutableLiveData<Syslog.Syslog?>()
    /**
     * Kept apart from the LiveData because postValue delivers later on the main thread.
     * saveAndBuildDoc reads this field directly instead.
     */
    private var mLastSyslog: Syslog.Syslog? = null

    //Values read from controller and used to calculate timeline
    private val mRecords: MutableList<ProtocolObj.ProtocolNotification> = ArrayList()

    //LiveData exposed to observers
    override val syslogDoc: LiveData<Syslog.Syslog?> = docLiveData

    init {
        // mLastSyslog is still null here, so observers start from an empty state.
        docLiveData.postValue(mLastSyslog)
    }

    /**
     * Shared file
     */
    override val lastSavedFile: File?
        get() = mCurrentFile

    //From SyslogController
    override fun onError(message: String) {
        owner.onSyslogHelperError(message)
    }

    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        //Reset
        mLastSyslog = null

        // Clearing first replaces the previous run's records instead of merging with them.
        // Duplicates within one list are kept.
        mRecords.clear()
        mRecords.addAll(records)

        //Parse
        parse()
    }

    /**
     * Process records and generate a syslog_doc
     */
    override fun parse() {
        // An empty list skips the parser and publishes null, but the owner is still told loading
        // is done.
        if (mRecords.isNotEmpty()) {
            mLastSyslog = SyslogNotificationParser().parseAsEvent(mRecords)
        } else {
            mLastSyslog = null
        }

        //Notify observer
        docLiveData.postValue(mLastSyslog)

        //Loading done
        owner.onSyslogHelperDone()
    }

    /**
     * Reset helper
     */
    override fun clear() {
        // Unlike parse, this does not call onSyslogHelperDone.
        mCurrentFile = null
        mLastSyslog = null
        mRecords.clear()

        //Notify listener
        docLiveData.postValue(null)
    }

    /**
     * Save doc as file
     */
    @Throws(IOException::class)
    override fun saveAndBuildDoc(
        context: Context,
        config: Any,
        programId: Int,
        revision: Int,
        devices: List<Syslog.DeviceInfo>?,
        robotCfg: Syslog.RobotCfg?
    ): Pair<File, SyslogDoc> {
        // config must be a GenericConfig.Robot4000Generic, or the cast throws ClassCastException
        // before anything is shared. A null devices list becomes empty, and mLastSyslog may be
        // null if nothing was parsed.
        val doc: SyslogDoc = PdbToJsonConverter.toJSon(
            config as GenericConfig.Robot4000Generic<*>,
            revision,
            programId,
            devices ?: emptyList(),
            robotCfg,
            mLastSyslog
        )

        //Share file
        val shareFile = SyslogShareUtil.shareDoc(context, doc)
        // Set only after shareDoc returns, so if it throws, the previously saved file stays in
        // place.
        mCurrentFile = shareFile

        return Pair(shareFile, doc)
    }
}
