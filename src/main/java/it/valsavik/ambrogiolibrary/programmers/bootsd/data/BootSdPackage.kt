/*
 * Wraps the file list that getCanId and buildDevicesList read.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.data

data class BootSdPackage(val file_list: List<BootSdFile>)
