/*
 * Chooses which mower command shortcuts to offer and wraps them in a ShortcutAdapter.
 * ConnectBuilder picks one of three fixed command sets from a numeric status and the mower's
 * program id, and the standard set can gain border cut when a function flag and the app descriptor
 * both allow it. buildAdapter instead uses the commands carried by a robot status. Both return
 * null when there is nothing to show, which callers can use to show no shortcuts.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts

import com.zaldetec.valdalor.commons.definitions.isFnAvailable

import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus

import kotlin.jvm.JvmStatic

import org.koin.core.Koin
import org.koin.java.KoinJavaComponent

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

/**
 * Shortcut builder implemented as Singleton class
 *
 * Contains a set of DSL functions to build [com.zaldetec.valdalor.commons.base.BindableRecyclerAdapter]
 * containing a shortcut collection object
 *
 * */
object ShortcutBuilder {

    /**
     * Koin is fetched when the object is first used, so Koin must already be started by then. The
     * descriptor below is injected lazily and is only resolved when connectFunctionsStandard needs
     * it.
     */
    private val koin: Koin = KoinJavaComponent.getKoin()
    private val app: ApplicationFunctionalityDescriptor by koin.inject()

    fun shortcut(
        shortCuts: List<IMowerMethodInterface.Command<MowerBindingModel>>,
        mHandler: IMowerMethodInterface<MowerBindingModel>,
        shortcutDeclaration: (ShortcutAdapter.() -> Unit)
    ): ShortcutAdapter {
        // Runs the DSL block with the new adapter as receiver, e.g. `shortcut(list, handler) {
        // hideText = true }`.
        return ShortcutAdapter(shortCuts, mHandler).apply(shortcutDeclaration)
    }

    /**
     * ConnectBuilder returns null for any status not listed below. For example, a mower that is
     * not AM50F4 with status 7 or 8 gets the busy set, while status 11 yields null. An AM50F4
     * mower with status 1 also yields null. With the default availableFunctions of 0, border cut
     * is never added.
     */
    @JvmStatic
    fun ConnectBuilder(mowerBindingModel: MowerBindingModel,
                               availableFunctions: Int = 0,
                               status: Int,
                               mHandler: IMowerMethodInterface<MowerBindingModel>): ShortcutAdapter? {
        // AM50F4 mowers only get the pause shortcut, while in work stand-by
        return if (mowerBindingModel.programId in ProgramID.AM50F4_IDS)
            when (status) {
                // AM50F4 mowers in any status other than 11 get no adapter.
                11 -> connectFunctionsOnWorkStandby(mowerBindingModel, mHandler)
                else -> null
            }
        else
            when (status) {
                // Statuses 1, 2 and 6 share the standard set.
                1, 2, 6 ->
                    connectFunctionsStandard(mowerBindingModel, availableFunctions, mHandler)
                7, 8 -> connectFunctionsOnBusyState(mowerBindingModel, mHandler)
                else -> null
            }

    }

    private fun connectFunctionsOnWorkStandby(
        mower: MowerBindingModel,
        mHandler: IMowerMethodInterface<MowerBindingModel>
    ): ShortcutAdapter {
        val list = mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
            // This set holds a single command, so the dialog lays it out in one column.
            add(IMowerMethodInterface.Command(mower, R.drawable.play_pause_work, R.string.pause, 0))
        }
        return ShortcutAdapter(list, mHandler)
    }

    private fun connectFunctionsStandard(
        mower: MowerBindingModel,
        availableFunctions: Int,
        mHandler: IMowerMethodInterface<MowerBindingModel>
    ): ShortcutAdapter {
        val list = mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
            add(IMowerMethodInterface.Command(mower, R.drawable.charge_until, R.string.goto_home_until, MethodIdDefs.CHARGING_UNTIL))
            // The command id here is WORK_UNTIL, but it is WORK_IN_AREA_IF_WORKING for the same
            // shortcut in the busy set.
            add(IMowerMethodInterface.Command(mower, R.drawable.work_until, R.string.work_until, MethodIdDefs.WORK_UNTIL))
        }

        // Border cut needs a nonzero value that passes isFnAvailable(128) and also app support.
        // Both checks must hold, or the list keeps its two commands.
        if (availableFunctions != 0 && availableFunctions.isFnAvailable(128))
            if (app.hasBorderCutSupport)
                // With this command added the list has three items, so the dialog grid puts border
                // cut on its own row.
                list.add(IMowerMethodInterface.Command(mower, R.drawable.ic_border_cut, R.string.border_cut, MethodIdDefs.BORDER_CUT))

        return ShortcutAdapter(list, mHandler)
    }

    private fun connectFunctionsOnBusyState(
        mower: MowerBindingModel,
        mHandler: IMowerMethodInterface<MowerBindingModel>
    ): ShortcutAdapter {
        // This set has the same two shortcuts as the standard set but never includes border cut.
        val list = mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
            add(IMowerMethodInterface.Command(mower, R.drawable.charge_until, R.string.goto_home_until, MethodIdDefs.CHARGING_UNTIL))
            add(IMowerMethodInterface.Command(mower, R.drawable.work_until, R.string.work_until, MethodIdDefs.WORK_IN_AREA_IF_WORKING))
        }
        return ShortcutAdapter(list, mHandler)
    }

    @JvmStatic
    fun buildAdapter(state: BaseRobotStatus?, handler: IMowerMethodInterface<MowerBindingModel>):
            ShortcutAdapter? {
        // A null state gives no adapter.
        if (state == null) return null
        // An empty command list also gives null rather than an empty adapter.
        return state.status.commands.takeIf { it -> it.isNotEmpty() }?.let { it ->
            ShortcutAdapter(it, handler)
        }
    }

}
