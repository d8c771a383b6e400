package it.valsavik.ambrogiolibrary.robots.controllers

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import com.zaldetec.valdalor.commons.msToRobot

import it.valsavik.ambrogiolibrary.SyslogNtfTable
import it.valsavik.ambrogiolibrary.communication.Client

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Downloads the syslog of a Robot4000 mower between two dates (ms): the robot is asked for its
 * records over the syslog service (0x70) and streams them as notifications up to EndOfStream.
 * Each call blocks until the stream ends, then hands the records to the listener.
 */
class SyslogController @JvmOverloads constructor(
    private val client: Client,
    private var dateFrom: Long = 0L,
    private var dateTo: Long = System.currentTimeMillis()
) {
    interface OnSyslogController {
        fun onCompleted(records: List<ProtocolObj.ProtocolNotification>)

        fun onError(message: String)
    }

    /**
     * Asks for the records stored between two dates (seconds since 1/1/2000). The command code is
     * assigned here: nothing in the project gives it (SyslogServer.Abort is 0x01).
     */
    class Request(@JvmField var fromArg: Int = 0, @JvmField var toArg: Int = 0) : ProtocolObj.ProtocolCommand(0x02) {
        @JvmField
        var okRep: Byte = 0
    }

    /**
     * The records of the last download, before filtering.
     */
    var notifications: List<ProtocolObj.ProtocolNotification> = emptyList()
        private set

    fun setDateRange(from: Long, to: Long) {
        dateFrom = from
        dateTo = to
    }

    /**
     * Every record of the range.
     */
    fun all(listener: OnSyslogController) = download(listener) { true }

    /**
     * The records of the range but the Amico tag sightings.
     */
    fun report(listener: OnSyslogController) = download(listener) { it !is Syslog.BleTag }

    /**
     * The Amico tag sightings with the dates they refer to.
     */
    fun amicoHistory(listener: OnSyslogController) = download(listener) { it is Syslog.Datetime || it is Syslog.BleTag }

    private fun download(listener: OnSyslogController, filter: (ProtocolObj.ProtocolNotification) -> Boolean) {
        val records = ArrayList<ProtocolObj.ProtocolNotification>()
        val end = CountDownLatch(1)
        var error: String? = null
        val table = SyslogNtfTable()
        val receiver = object : NotificationRepository.NotificationListener {
            override fun onNewNotification(notification: ProtocolObj.ProtocolNotification?) {
                when (notification) {
                    null, is SyslogServer.StartOfFile -> {}
                    is SyslogServer.EndOfStream -> end.countDown()
                    is SyslogServer.FilesystemError -> {
                        error = "filesystem error ${notification.error_codeArg}"
                        end.countDown()
                    }
                    else -> synchronized(records) { records.add(notification) }
                }
            }
        }
        val service = client.service
        client.addSubscription(receiver, table)
        try {
            client.service = table.service()
            val request = client.command(Request(dateFrom.msToRobot(), dateTo.msToRobot()), 5)
            client.service = service
            if (request == null || request.okRep.toInt() == 0)
                error = "syslog request refused"
            else if (!end.await(STREAM_TIMEOUT_S, TimeUnit.SECONDS))
                error = "syslog stream timeout"
        } finally {
            client.service = service
            client.removeSubscription(receiver, table)
        }
        error?.let { return listener.onError(it) }
        notifications = synchronized(records) { records.toList() }
        listener.onCompleted(notifications.filter(filter))
    }

    companion object {
        private const val STREAM_TIMEOUT_S = 120L
    }
}
