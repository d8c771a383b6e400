/*
 * Describes one download by url, final name, expected MD5 and id.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.model

data class DownloadInfo(var url: String,
                        var realName: String,
                        val expectedMd5: String,
                        val donwloadId: Int){
    /**
     * Set once at construction, so "a.db" gives "a.dbtemp", and reassigning realName later leaves
     * it unchanged.
     */
    val destination = "$realName" + "temp"
}
