/*
 * Builds an AmbrogioProfileFTPClient for Koin. The storage directory and IP address come from the
 * Application read as Config, and the profile directories, name and version come from
 * ApplicationFunctionalityDescriptor. These values and fixed FTP login values form its
 * AmbrogioRepoConfig.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application

import it.valsavik.ambrogiolibrary.Config
import it.valsavik.ambrogiolibrary.packetsmanager.model.AmbrogioRepoConfig
import it.valsavik.ambrogiolibrary.packetsmanager.repo.AmbrogioProfileFTPClient

import org.koin.core.definition.Definition

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor

/**
 * The Application must implement Config, or the cast throws ClassCastException. The ten bare get()
 * calls take their types from the client's constructor, so each type needs a registration or
 * resolution fails.
 */
@Suppress("UNCHECKED_CAST")
internal val AmbrogioProfileFtpClientDefinition: Definition<AmbrogioProfileFTPClient> = {
    val config = get<Application>() as Config
    val descriptor = get<ApplicationFunctionalityDescriptor>()
    AmbrogioProfileFTPClient(
       AmbrogioRepoConfig(
               config.filesDir,
               descriptor.profileDir,
               descriptor.profileDownloadDir,
               config.ipAddress,
               "ftp-user",
               "<FTP_PASSWORD>",
               descriptor.profileName,
               descriptor.profileVersion
       ),
       get(),
       get(),
       get(),
       get(),
       get(),
       get(),
       get(),
       get(),
       get(),
       get()
    )
}
