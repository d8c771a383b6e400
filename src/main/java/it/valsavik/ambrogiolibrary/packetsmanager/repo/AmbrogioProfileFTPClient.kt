/*
 * Brings a local profile directory in line with an FTP server. It fetches and parses the profile
 * file, rejects versions newer than the configured one, builds the local database schema, then
 * queues every listed file whose MD5 differs from the local copy. checkForUpdates runs these steps
 * in order as a flow of status values and stops with an error status at the first failure. Queued
 * downloads sit in the shared _downloads list and are split into one batch per client, run in
 * parallel for up to five rounds. Each verified file leaves the list and advances the progress
 * percentage.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.repo

import it.valsavik.ambrogiolibrary.packetsmanager.calculateMD5
import it.valsavik.ambrogiolibrary.packetsmanager.ftp.IFtpClient
import it.valsavik.ambrogiolibrary.packetsmanager.model.AmbrogioProfileUiStatus
import it.valsavik.ambrogiolibrary.packetsmanager.model.AmbrogioRepoConfig
import it.valsavik.ambrogiolibrary.packetsmanager.model.DownloadInfo
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDatabaseBuilder
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Profile
import it.valsavik.ambrogiolibrary.packetsmanager.profile.parser.DefaultProfileParser
import it.valsavik.ambrogiolibrary.packetsmanager.profile.parser.ProfileDomParser
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import timber.log.Timber

/**
 * The profile file is always fetched through clients[0], and download batch n always runs on
 * clients[n], so at least one client must be passed.
 */
class AmbrogioProfileFTPClient(
    private val cfg: AmbrogioRepoConfig,
    vararg val clients: IFtpClient
) {
    /**
     * Size of the queue when the update starts; it is the denominator of the progress percentage.
     */
    internal var totalFileToDownload = 0
    /**
     * Maps each top-level file in the root to its uppercase MD5, or to null when the file could
     * not be read.
     */
    private var localFiles: Map<File, String?> = emptyMap()
    private val profileRemotePath = "${cfg.remoteProfileDir}/${cfg.profileName}"
    private val profileLocalPath = cfg.root.resolve(cfg.profileName)

    companion object {
        private const val V3 = 3

        private const val FILE_DOWNLOAD_RETRY = 5
        const val TAG = "FTPClient"
    }

    init {
        initLocalRootDirectory(cfg.root)
        fetchLocalFile(cfg.root)
    }

    private fun initLocalRootDirectory(root: File) {
        if (!root.exists())
            root.mkdirs()
    }

    private fun fetchLocalFile(dir: File) {
        // listFiles returns null when the directory is missing or unreadable, which yields an
        // empty map; subdirectories are skipped.
        localFiles = dir.listFiles()?.filter { it.isFile }?.associateWith { getMD5(it) } ?: kotlin.run {
            mapOf()
        }
    }

    private fun remoteFilePath(filename: String): String {
        // With profileVersion 4 a file is fetched from downloadDir; with 3 or lower it comes from
        // remoteProfileDir.
        return if (cfg.profileVersion > V3) "${cfg.downloadDir}/$filename" else "${cfg.remoteProfileDir}/$filename"
    }

    private fun getMD5(filename: String): String? = getMD5(File(filename))
    /**
     * Any exception, including a missing file, gives null; callers turn that into an empty string,
     * which compareMD5 never counts as a match.
     */
    private fun getMD5(file: File): String? {
        return try {
            getMD5(FileInputStream(file))?.uppercase()
        } catch (e: Exception) {
            null
        }

    }

    private fun getMD5(input: FileInputStream): String? {
        return calculateMD5(input)
    }

    private fun getAbsolutePath(filename: String): File = getAbsolutePath(File(filename))
    /**
     * Kotlin's File.resolve returns an absolute argument unchanged, so the result can lie outside
     * the root; checkForUpdates filters such paths with isInsideRoot.
     */
    private fun getAbsolutePath(file: File): File = cfg.root.resolve(file)

    private fun isInsideRoot(file: File): Boolean {
        return try {
            // Canonical paths resolve ".." and symlinks, so with root /data/p the entry "../x"
            // becomes /data/x and is rejected.
            file.canonicalFile.toPath().startsWith(cfg.root.canonicalFile.toPath())
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Here expectedMd5 holds the hash of the copy already on disk, not a server value. The loop
     * repeats only after a failed download, and the first success returns true. The file is
     * renamed only when its content changed or no earlier copy existed.
     */
    private fun downloadProfile(profileName: String): Boolean {
        val f = getAbsolutePath(profileName)
        val info = DownloadInfo(profileRemotePath, f.path, getMD5(f.path).orEmpty(), 0)
        for (i in 0 until 3) {
            val res = downloadFile(clients[0], info)
            if (res) {
                if (compareMD5(info.expectedMd5, getMD5(File(info.destination))!!).not()) {
                    doFileReplace(info.destination, info.realName)
                    return true
                }
            }
            Timber.tag("Profile")
                .d("Tentativo n°: $i - ${info.expectedMd5} - , ${getMD5(File(info.destination))}")
            if (res) return true
        }
        return false
    }

    private fun compareMD5(currentMD5: String, newMD5: String): Boolean {
        // Matching ignores case, so ("ab12", "AB12") is true, while ("", "") is false because an
        // empty new hash never matches.
        return currentMD5.uppercase() == newMD5.uppercase() && newMD5.isNotEmpty()
    }

    internal fun doFileReplace(sourceName: String, newName: String) {
        File(sourceName).renameTo(File(newName))
    }

    // the download routines remove what they have fetched from their own threads at once
    internal val _downloads: MutableList<DownloadInfo> = Collections.synchronizedList(mutableListOf())
    /**
     * Reset to 0 when an update starts, then incremented once per verified file.
     */
    internal var currentFileCounter = 1


    internal fun downloadFile(client: IFtpClient, info: DownloadInfo): Boolean {
        return try {
            if (!client.isConnected) {

                // The port is fixed at 21.
                client.connect(cfg.host, 21, cfg.user, cfg.password)
            }
            // This also covers a connect call that returns without throwing but leaves the client
            // unconnected.
            if (!client.isConnected) throw Exception("Client Not Connected!!!")
            if (!client.download(info.url, File(info.destination))) {
                throw Exception("Cannot download file at ${info.url}")
            }
            true
        } catch (e: Exception) {
            // Disconnecting after any failure makes the next call on this client reconnect from
            // scratch.
            if (client.isConnected) {
                try {
                    client.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            e.printStackTrace()
            false
        }
    }

    private suspend fun parseProfile(profileFile: File): Boolean {
        // Turns the parser's callbacks into a suspending Boolean: true on completion, false on a
        // parse error.
        return suspendCancellableCoroutine { cont ->
            ProfileDomParser.Parse(profileFile, object : DefaultProfileParser.OnProfileParserListener {
                override fun onProfileParsingCompleted() {
                    cont.resume(true)
                }

                override fun onProfileParsingError(message: String) {
                    Timber.tag(TAG).e("Profile parsing error: $message")
                    cont.resume(false)
                }

            })
        }
    }

    private suspend fun buildLocalProfileSchema(profile: Profile): Boolean {
        return suspendCancellableCoroutine { cont ->
            ProfileDatabaseBuilder.buildProfileSqlSchema(
                profile,
                object : ProfileDatabaseBuilder.OnBuildProfileDatabaseListener {
                    override fun onProfileDatabaseBuilt() {
                        cont.resume(true)
                    }

                    override fun onProfileDatabaseBuiltError() {
                        cont.resume(false)
                    }

                })
        }
    }

    private fun downloadRoutine(
        index: Int,
        downloads: List<DownloadInfo>,
        action: suspend () -> Unit
    ): suspend () -> Unit {
        var mIndex = index
        return {
            for (fileInfo in downloads) {
                Timber.tag(TAG).d("Donwloading Client($mIndex): ${fileInfo.realName}")
                // mIndex is the batch index, so each batch uses its own client.
                val result = downloadFile(clients[mIndex], fileInfo)
                Timber.tag(TAG).d("Donwload Client($mIndex): ${fileInfo.realName} COMPLETED $result")
                // a profile entry without md5 gives nothing to check the file against
                if (result && (fileInfo.expectedMd5.isEmpty() || compareMD5(fileInfo.expectedMd5, getMD5(File(fileInfo.destination)).orEmpty()))) {
                    doFileReplace(fileInfo.destination, fileInfo.realName)
                    _downloads.remove(fileInfo)
                    // The action reports progress; it runs only after the file has been renamed
                    // and removed from the queue.
                    action()
                }
            }
        }
    }

    fun checkForUpdates(): Flow<AmbrogioProfileUiStatus> {
        return channelFlow {
            send(AmbrogioProfileUiStatus.CheckingForUpdate)
            val profileName = cfg.profileName
            val profileDonwload = downloadProfile(profileName)
            if (!profileDonwload) {
                send(AmbrogioProfileUiStatus.ServerConnectionError)
                return@channelFlow
            }
            if (!parseProfile(profileLocalPath)) {
                send(AmbrogioProfileUiStatus.UnsupportedProfile)
                return@channelFlow
            }

            // The parsed profile is read back from the parser's shared instance, so this must
            // follow a successful parseProfile.
            val profile = ProfileDomParser.getInstance().profile

            if (profile.version > cfg.profileVersion) {
                send(AmbrogioProfileUiStatus.UnsupportedProfile)
                return@channelFlow
            }

            //Build Local Database
            if (!buildLocalProfileSchema(profile)) {
                send(AmbrogioProfileUiStatus.DatabaseCorrupted)
                return@channelFlow
            }
            currentFileCounter = 0
            _downloads.clear()
            for (i in profile.files.indices) {
                val pFile = profile.files[i]
                val f = getAbsolutePath(pFile.path)
                // Entries that resolve outside the root are skipped and never downloaded.
                if (!isInsideRoot(f)) {
                    Timber.tag(TAG).w("Skipping file outside profile root: ${pFile.path}")
                    continue
                }
                val md5 = getMD5(f).orEmpty()
                // A file is queued when it is missing locally, its hash differs, or the profile
                // gives no hash.
                if (!compareMD5(md5, pFile.md5)) {
                    val url = remoteFilePath(pFile.path)
                    val destination = getAbsolutePath(pFile.path).path
                    _downloads.add(DownloadInfo(url, destination, pFile.md5, i))
                }
            }
            totalFileToDownload = _downloads.size
            val jobs = mutableListOf<Job>()


            // Up to five rounds run, and each round retries only the entries still left in
            // _downloads.
            var i = 5
            while (i > 0 && _downloads.isNotEmpty()) {
                jobs.clear()
                // Every client is disconnected first so that each round starts on fresh
                // connections; errors from this step are only printed.
                clients.forEach {
                    try {
                        it.disconnect()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val min =
                    (_downloads.size / clients.size).let { if (_downloads.size % clients.size != 0) it + 1 else it }
                // windowed with step equal to size and partial windows kept splits the list into
                // disjoint snapshot chunks. Removing entries from _downloads during a round
                // therefore does not change the batches.
                val downloadBags = _downloads.windowed(min, min, true)
                val routines = mutableListOf<suspend () -> Unit>()
                downloadBags.forEachIndexed { index, downloads ->
                    val routine = downloadRoutine(index, downloads) {
                        currentFileCounter++
                        val percent = (currentFileCounter * 100) / totalFileToDownload
                        send(AmbrogioProfileUiStatus.DownloadInProgress(percent))
                    }
                    routines.add(routine)
                }
                for (routine in routines) {
                    jobs.add(launch { routine() })
                }
                // All batches must finish before the next round re-splits whatever remains.
                jobs.joinAll()
                i--
            }

            if (_downloads.isEmpty()) {
                fetchLocalFile(cfg.root)
                val pfiles = profile.files.map { it.path }

                localFiles.entries.forEach {
                    val name = it.key.name
                    // Bare file names are compared with the profile's path entries. Top-level
                    // files whose name matches neither the profile name nor any entry are deleted.
                    if (name != cfg.profileName && !pfiles.contains(name)) {
                        it.key.delete()
                    }
                }
                send(
                    AmbrogioProfileUiStatus.Done(
                        profile.releaseNotesUpdated(),
                        profile.releaseNotes
                    )
                )
            } else {
                // Reached when files are still queued after all five rounds.
                send(AmbrogioProfileUiStatus.ServerConnectionError)
            }
        }
    }

}
