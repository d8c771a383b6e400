/*
 * Groups the local root, remote and download directories, host credentials, profile name and
 * version for one repository; the two directory paths stay reassignable after construction.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.model

import java.io.File

data class AmbrogioRepoConfig(val root: File,
                              var remoteProfileDir: String,
                              var downloadDir: String,
                              val host: String,
                              val user: String,
                              val password: String,
                              val profileName: String,
                              val profileVersion: Int)
