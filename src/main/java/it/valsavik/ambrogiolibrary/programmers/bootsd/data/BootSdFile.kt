/*
 * One boot package file entry with CRC32, size and optional slave CAN ids.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.data

data class BootSdFile(
    val label: String,
    val path: String,
    val file_name: String,
    val file_crc32: Long,
    val file_size: Int,
    val slave_id: List<Int> = emptyList()
)
