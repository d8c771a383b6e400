/*
 * Koin wiring for the team feature: a Firebase-backed TeamApi feeds one shared TeamRepository,
 * which together with user, garage and mower HTTP dependencies builds one shared TeamManager.
 */
package selrovik.zaldetec.com.remote20.team

import com.google.firebase.database.FirebaseDatabase
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.usermanager.IUserManager
import org.koin.core.module.Module
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.api.TeamApi
import selrovik.zaldetec.com.remote20.team.api.impl.TeamApiFirebaseImpl
import selrovik.zaldetec.com.remote20.team.repo.TeamRepository
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel

val teamModule: Module = module {
  single<TeamApi> {
    // The second argument comes from the Koin property named teams, so that property must be
    // registered before the API is first resolved.
    TeamApiFirebaseImpl(get<FirebaseDatabase>(), getProperty("teams"))
  }
  single<TeamRepository> {
    TeamRepository(get<TeamApi>())
  }
  single<TeamManager> {
    TeamManager(get<TeamRepository>(),
      get<IUserManager>(),
      get<GarageRepo<MowerFb>>(),
      get<MowerHttpClient>())
  }

  // Factories create a fresh view model on every injection; untyped get() infers its type from the
  // constructor.
  factory { TeamFormViewModel(get()) }
  factory { TeamViewModel(get<TeamManager>(), get<IAppPreferences>()) }
  factory { TeamHomeViewModel(get()) }
  factory { TeamListViewModel(get()) }

}
