/*
 * Obtains the FirebaseConfigManager by passing the Android Application to
 * FirebaseConfigProvider.provideFireBaseConfigManager and returning whatever that call produces.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application

import org.koin.core.definition.Definition

import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigProvider

internal val FirebaseConfigManagerDefinition: Definition<FirebaseConfigManager> = {
    FirebaseConfigProvider.provideFireBaseConfigManager( get<Application>() )
}
