/*
 * Supplies IFtpClient as an FtpClientImpl built with three fixed boolean flags, whose meaning is
 * defined by FtpClientImpl.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.packetsmanager.ftp.FtpClientImpl
import it.valsavik.ambrogiolibrary.packetsmanager.ftp.IFtpClient

import org.koin.core.definition.Definition

@Suppress("UNCHECKED_CAST")
internal val FtpClientDefinition: Definition<IFtpClient> = {
    FtpClientImpl(
        false,
        true,
        true
    )
}
