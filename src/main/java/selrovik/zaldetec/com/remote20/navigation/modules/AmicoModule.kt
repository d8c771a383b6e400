/*
 * Wires the Amico feature into Koin: one shared instance each of the preferences, the
 * Firebase-backed API and repository, and the manager, plus three view models whose constructor
 * arguments Koin resolves by type.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.bluetooth.BluetoothAdapter
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.amico.AmicoBleScanner
import selrovik.zaldetec.com.remote20.amico.AmicoManager
import selrovik.zaldetec.com.remote20.amico.AmicoPreferences
import selrovik.zaldetec.com.remote20.amico.api.AmicoApi
import selrovik.zaldetec.com.remote20.amico.api.impl.AmicoApiFirebaseImpl
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import selrovik.zaldetec.com.remote20.amico.repo.impl.FirebaseAmicoRepo
import selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel
import selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel
import selrovik.zaldetec.com.remote20.amico.ui.AmicoScanViewModel

val amicoModule = module {
    single { AmicoPreferences.getInstance(androidApplication()) }

    // The second argument is read from the Koin properties under the key amico, so that property
    // must be loaded when Koin starts.
    single<AmicoApi> {
        AmicoApiFirebaseImpl(
            get(),
            getProperty("amico")
        )
    }

    single<AmicoRepo> {
        FirebaseAmicoRepo(
            get()
        )
    }

    single { AmicoManager(get(), get()) }

    viewModel { AmicoGarageViewModel(get()) }
    viewModel { AmicoFormViewModel(get()) }
    // Callers must pass a BluetoothAdapter as the first parameter, for example with
    // parametersOf(adapter), and each view model gets its own new scanner built on it.
    viewModel { params ->
        val adapter = params.elementAt<BluetoothAdapter>(0, BluetoothAdapter::class)
        AmicoScanViewModel(
            get(),
            AmicoBleScanner(adapter),
            get()
        )
    }
}
