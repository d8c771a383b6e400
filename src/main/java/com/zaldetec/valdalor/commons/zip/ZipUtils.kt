/*
 * Packs the given files into a new zip archive inside parentDir and returns the archive's absolute
 * path. Each file becomes one top-level entry named only by its file name, so folder structure is
 * not kept.
 */
package com.zaldetec.valdalor.commons.zip

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {

    fun buildZip(zipName: String, parentDir: File, files: List<File>): String {
        val zipFile = File(parentDir, zipName)
        // An existing file at that path is overwritten.
        ZipOutputStream(FileOutputStream(zipFile)).use { mZipOutputStream ->
            files.forEach { file ->
                mZipOutputStream.putNextEntry(ZipEntry(file.name))
                FileInputStream(file).use { `in` ->
                    var len: Int
                    val buffer = ByteArray(1024)
                    // read returns -1 at end of stream, which ends the copy loop.
                    while (`in`.read(buffer).also { len = it } >= 0) {
                        mZipOutputStream.write(buffer, 0, len)
                    }
                }
            }
        }
        return zipFile.absolutePath
    }
}
