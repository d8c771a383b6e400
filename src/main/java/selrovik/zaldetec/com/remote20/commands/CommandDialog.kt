/*
 * A bottom sheet base that inflates the shortcut layout and holds the command, mower and optional
 * list adapter for a subclass to fill. Callers set `command` and `mower` before it is shown. A
 * subclass builds `adapter` in its own view setup and then calls `setupAdapter` to attach it.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutAdapter
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus
import selrovik.zaldetec.com.remote20.databinding.MowerShortcutLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

open class CommandDialog : BottomSheetDialogFragment() {
    lateinit var binding: MowerShortcutLayoutBinding

    /**
     * Koin's `sharedViewModel` returns the view model scoped to the host activity, so every dialog
     * shown from that activity sends commands to the same `MowerViewModel`.
     */
    val viewmodel by sharedViewModel<MowerViewModel>()
    var command : IMowerMethodInterface.Command<*>? = null
    var adapter : ShortcutAdapter? = null
    var status : Int = -1
    var version : Int = -1

    /**
     * This is `lateinit`, so reading it before a caller assigns it throws.
     */
    lateinit var mower : MowerBindingModel
    var parentStatus : UiMowerStatus = UiMowerStatus.UiUnknown()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MowerShortcutLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setupAdapter()
    {
        // If `adapter` is still null, the list's existing adapter is left unchanged.
        adapter?.let { binding.mainMenu.adapter = it }
    }
}
