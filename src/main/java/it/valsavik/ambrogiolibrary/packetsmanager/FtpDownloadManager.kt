package it.valsavik.ambrogiolibrary.packetsmanager

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList
import it.valsavik.ambrogiolibrary.packetsmanager.model.AmbrogioProfileUiStatus
import it.valsavik.ambrogiolibrary.packetsmanager.repo.AmbrogioProfileFTPClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Bound service that brings the robot profile and its files up to date from the profile FTP
 * server (the app's AmbrogioProfileFTPClient) and reports the progress to the registered clients.
 * The update starts when the first client registers.
 */
class FtpDownloadManager : Service() {

    private val profileClient: AmbrogioProfileFTPClient by inject()
    private val callbacks = RemoteCallbackList<IDownloadManagerCallbacks>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var update: Job? = null

    private val binder = object : IDownloadManagerService.Stub() {
        override fun registerCallbacks(callbacks: IDownloadManagerCallbacks?) {
            if (callbacks == null) return
            this@FtpDownloadManager.callbacks.register(callbacks)
            startUpdate()
        }

        override fun unregisterCallbacks(callbacks: IDownloadManagerCallbacks?) {
            if (callbacks != null) this@FtpDownloadManager.callbacks.unregister(callbacks)
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    @Synchronized
    private fun startUpdate() {
        if (update?.isActive == true) return
        update = scope.launch {
            profileClient.checkForUpdates().collect { status ->
                when (status) {
                    is AmbrogioProfileUiStatus.DownloadInProgress -> notify { it.downloadCompleted(status.percentage, 100) }
                    is AmbrogioProfileUiStatus.Done -> {
                        if (status.releaseNoteUpdated) notify { it.newReleaseNotesAvailable(status.releaseNote) }
                        notify { it.downloadManagerDone() }
                    }
                    AmbrogioProfileUiStatus.ServerConnectionError -> notify { it.connectionError() }
                    AmbrogioProfileUiStatus.DatabaseCorrupted -> notify { it.databaseCorrupted() }
                    AmbrogioProfileUiStatus.UnsupportedProfile -> notify { it.unsupportedProfile() }
                    AmbrogioProfileUiStatus.CheckingForUpdate -> Unit
                }
            }
        }
    }

    @Synchronized
    private fun notify(call: (IDownloadManagerCallbacks) -> Unit) {
        val n = callbacks.beginBroadcast()
        try {
            for (i in 0 until n) call(callbacks.getBroadcastItem(i))
        } finally {
            callbacks.finishBroadcast()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        callbacks.kill()
        super.onDestroy()
    }
}
