/*
 * Keeps the shortcut menu state for one robot screen. A status passed to updateStatus supplies the
 * main command list and preselects its first command. The selected command in turn supplies the
 * submenu and whether it is shown. onNewMethodFired either emits a command for the observer to
 * process or, for a command with a submenu, only changes the selection.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.zaldetec.valdalor.commons.lifecycle.Event

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class ShortcutViewModel : ViewModel(), IMowerMethodInterface<MowerBindingModel> {

    private val _status = MutableLiveData<BaseRobotStatus>()
    /**
     * The lambda reads _currentCmd, which is declared below, but switchMap runs it only once
     * _status has a value and mainMenu has an active observer, which is after construction. So the
     * preselection also happens only while mainMenu is observed.
     */
    private val _mainMenu = _status.switchMap { status ->
        MutableLiveData(
            status.status.commands.also {
                // Preselect the first command whenever a new menu arrives
                if (it.isNotEmpty())
                    _currentCmd.value = it.first()
            }
        )
    }

    val mainMenu: LiveData<List<IMowerMethodInterface.Command<*>>> = _mainMenu

    private val _currentCmd =
        MutableLiveData<IMowerMethodInterface.Command<*>>()

    /**
     * Both showSubMenu and subMenu re-derive from _currentCmd, so a single selection change
     * updates the flag and the list together.
     */
    val showSubMenu: LiveData<Boolean> =
        _currentCmd.switchMap { command -> MutableLiveData(command.hasSubMenu) }

    private val _subMenu = _currentCmd.switchMap { command ->
        MutableLiveData(command.subCommands) as LiveData<List<IMowerMethodInterface.Command<out Any>>>
    }

    val subMenu: LiveData<List<IMowerMethodInterface.Command<*>>> =
        _subMenu as LiveData<List<IMowerMethodInterface.Command<*>>>

    private val _commandToProcess =
        MutableLiveData<Event<IMowerMethodInterface.Command<MowerBindingModel>>>()

    val commandToProcess: LiveData<Event<IMowerMethodInterface.Command<MowerBindingModel>>> =
        _commandToProcess

    override fun onNewMethodFired(command: IMowerMethodInterface.Command<MowerBindingModel>) {
        // Commands without a submenu are wrapped in an Event and emitted. Commands with one only
        // move the selection and are never emitted.
        if (!command.hasSubMenu)
            _commandToProcess.value = Event(command)
        else
            updateCommandSelection(command)
    }


    fun updateCommandSelection(command: IMowerMethodInterface.Command<MowerBindingModel>) {
        _currentCmd.value = command
    }

    /**
     * A null status is ignored, so the last menu and selection stay in place.
     */
    fun updateStatus(status: BaseRobotStatus?) {
        if (status != null) {
            _status.value = status
        }
    }

}
