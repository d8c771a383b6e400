/*
 * Builds a ManualManager from a ManualRepoConfig. That config holds the manual files directory and
 * IP address read from the Application as Config, the "manual_base_url" Koin property, fixed FTP
 * login values and a file provider authority. The final argument is resolved by type.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application

import it.valsavik.ambrogiolibrary.Config
import it.valsavik.ambrogiolibrary.commonutilities.ManualManager
import it.valsavik.ambrogiolibrary.packetsmanager.model.ManualRepoConfig

import org.koin.core.definition.Definition

@Suppress("UNCHECKED_CAST")
internal val ManualManagerDefinition: Definition<ManualManager> = {
    ManualManager(
        ManualRepoConfig(
                    (get<Application>() as Config).manualFilesDir,
                    getProperty("manual_base_url"),
                    (get<Application>() as Config).ipAddress,
                    "ftp-user",
                    "<FTP_PASSWORD>",
                    "it.valsavik.ambrogioremote.fileprovider"
            ),
        get()
    )
}
