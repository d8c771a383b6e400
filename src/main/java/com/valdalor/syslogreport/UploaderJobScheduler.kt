/*
 * Runs as a WorkManager job that uploads one syslog document stored as a JSON file. The file path
 * comes from the job's input data, and a SyslogDocRepository comes from Koin's root scope. The
 * file is parsed into a SyslogDoc and passed to the repository. A missing path or a null document
 * ends the job as a permanent failure, while exceptions during setup, parsing or adding return
 * retry, so WorkManager runs it again.
 */
package com.valdalor.syslogreport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.repository.SyslogDocRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

class UploaderJobScheduler (context: Context, params: WorkerParameters): CoroutineWorker(context, params) {

  companion object {
    const val FILE_URI = "FILE_URI"
  }


  @OptIn(KoinInternalApi::class)
  override suspend fun doWork(): Result {

    // An absent or empty path fails at once with no retry, since a later run would see the same
    // input data.
    val file = getFile() ?: return Result.failure()

    val syslogDocRepository: SyslogDocRepository
    val moshi: Moshi
    val reader: BufferedReader

    // Opening the reader here means a missing file or an unstarted Koin context leads to retry
    // rather than failure.
    try {
      syslogDocRepository = GlobalContext.get().scopeRegistry.rootScope.get<SyslogDocRepository>(SyslogDocRepository::class)
      moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
      reader = BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8))
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      return Result.retry()
    }

    try {

      reader.use {
        // The whole file is read into memory. Malformed JSON throws and is retried below. A
        // literal JSON null yields null instead.
        val syslogDoc: SyslogDoc? = moshi.adapter(SyslogDoc::class.java).fromJson(it.readText())
        it.close()

        syslogDoc?.run {
          println(syslogDocRepository.add(this))
        } ?: return Result.failure()
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      return Result.retry()
    }
    return Result.success()
  }

  /**
   * The stored string is used directly as a filesystem path, not parsed as a URI.
   */
  private fun getFile(): File? = inputData.getString(FILE_URI)?.takeIf { it.isNotEmpty() }?.let { File(it) }
}
