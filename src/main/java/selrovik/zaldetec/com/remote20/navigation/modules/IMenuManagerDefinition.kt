/*
 * Creates an IMenuManager that needs the caller's Fragment as its first injection parameter. The
 * MowerViewModel is taken from the fragment's host activity, so every fragment of that activity
 * shares one instance. MenuManagerImpl gets it with the Context, and the fragment is set as its
 * listener before the manager is returned.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.content.Context

import androidx.fragment.app.Fragment

import com.valdalor.usermenulibrary.definitions.IMenuManager
import com.valdalor.usermenulibrary.definitions.IMenuManagerListener

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.definition.Definition

import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuManagerImpl
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

@Suppress("UNCHECKED_CAST")
internal val IMenuManagerDefinition: Definition<IMenuManager> = { params ->
    val fragment: Fragment = params.elementAt( 0, Fragment::class )
    val mowerViewModel = fragment.getSharedViewModel<MowerViewModel>( owner = { ViewModelOwner.from( fragment.requireActivity(), fragment.requireActivity() ) } )
    MenuManagerImpl(
       get<Context>(),
       mowerViewModel
    ).apply {
       // The fragment must implement IMenuManagerListener, or this cast throws ClassCastException.
       this.init( fragment as IMenuManagerListener )
    }
}
