/*
 * Koin definition that assembles GardenEyeViewModel from ten dependencies resolved in the
 * requesting scope, passed in constructor order. Injection parameters are ignored, and if any one
 * lookup has no matching definition, the whole construction fails.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.syslogreport.repository.SyslogDocRepository
import com.valdalor.usermanager.IUserManager
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter
import selrovik.zaldetec.com.remote20.team.TeamManager

/**
 * Application here is the app's own class, not android.app.Application, and Koin matches the exact
 * requested class, so the registration must expose that type. GarageRepo<MowerFb> is resolved by
 * its erased class, so the MowerFb argument does not narrow the lookup.
 */
val GardenEyeViewModelDefinition: Function2<Scope, ParametersHolder, GardenEyeViewModel> = { scope, _ ->
    GardenEyeViewModel(
        scope.get<Application>(),
        scope.get<BtClient>(),
        scope.get<IUserManager>(),
        scope.get<GarageRepo<MowerFb>>(),
        scope.get<AmicoRepo>(),
        scope.get<SyslogDocRepository>(),
        scope.get<ProfileRepository>(),
        scope.get<TeamManager>(),
        scope.get<FirmwareManager>(),
        scope.get<GardenEyeFileWriter>()
    )
}
