/*
 * Koin factory building a ResourceDownloadViewModel from the application, two preference objects,
 * the garage repository and an AmbrogioProfileFTPClient, all resolved from the scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.packetsmanager.repo.AmbrogioProfileFTPClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.navigation.resourcedownload.ResourceDownloadViewModel

internal object ResourceDownloadViewModelDefinition :
    Function2<Scope, ParametersHolder, ResourceDownloadViewModel> {
    /**
     * The FTP client's type is stated explicitly in get. The other lookups take their types from
     * the constructor parameters, and the injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ResourceDownloadViewModel(
            application = scope.get(),
            presf = scope.get(),
            userPreferences = scope.get(),
            garageRepo = scope.get(),
            client = scope.get<AmbrogioProfileFTPClient>()
        )
}
