/*
 * Groups a local root, remote profile directory, host credentials and autority for a manually
 * configured repository.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.model

import java.io.File

data class ManualRepoConfig(
    val root: File,
    var remoteProfileDir: String,
    val host: String,
    val user: String,
    val password: String,
    val autority: String)
