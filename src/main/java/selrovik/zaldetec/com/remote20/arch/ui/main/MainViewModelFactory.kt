/*
 * Builds MainActivityViewmodel from the repositories, remote config and optional Amico
 * dependencies held by this factory, since that ViewModel needs constructor arguments.
 */
package selrovik.zaldetec.com.remote20.arch.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.amico.AmicoPreferences
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class MainViewModelFactory(val application: Application,
                           val garageRepository: GarageRepo<MowerFb>,
                           private val remoteConfig : FirebaseConfigManager,
                           private val amicoPreferences: AmicoPreferences?,
                           private val amicoRepository: AmicoRepo? = null
) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class falls back to NewInstanceFactory, which creates it through its
        // no-argument constructor. The cast to T is unchecked, hence the suppression above.
        return if (modelClass.isAssignableFrom(MainActivityViewmodel::class.java)) {
            MainActivityViewmodel(
                application,
                garageRepository,
                remoteConfig,
                amicoPreferences,
                amicoRepository

            ) as T
        } else super.create(modelClass)
    }


}
