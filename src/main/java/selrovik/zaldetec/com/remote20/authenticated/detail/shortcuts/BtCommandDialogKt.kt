/*
 * Holds a data-binding adapter and Fragment extensions for the shortcut commands. setShortcutsMenu
 * sizes a grid and pushes the command list and handler into the RecyclerView's ShortcutAdapter.
 * Each setup extension opens a dialog on the fragment's child fragment manager. Its listener calls
 * the matching MowerViewModel method, and only for a non-null choice. The play dialogs instead
 * receive the view model itself, cast to their listener interface.
 */
@file:JvmName("BtCommandDialogKt")

package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus

import kotlin.math.max
import kotlin.math.min

import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.commands.ChargeUntilFragmentSetup
import selrovik.zaldetec.com.remote20.commands.ClosedArealFragmentSetup
import selrovik.zaldetec.com.remote20.commands.L60WorkFragmentSetup
import selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment
import selrovik.zaldetec.com.remote20.commands.PlayZrFragment
import selrovik.zaldetec.com.remote20.commands.ProfileFragmentSetup
import selrovik.zaldetec.com.remote20.commands.WorkUntilFragmentSetup
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

/**
 * The adapter must already be a ShortcutAdapter, because the cast below throws otherwise. The
 * column count is the command count clamped to 1..maxItemsForRow, so a null or empty list still
 * gets one column.
 */
@BindingAdapter(requireAll = true, value = ["shortcuts", "handler", "maxItemsForRow"])
@JvmOverloads
fun RecyclerView.setShortcutsMenu(
    commands : List<IMowerMethodInterface.Command<*>>?,
    handler  : IMowerMethodInterface<*>? = null,
    maxItemsForRow : Int = 2)
{

    var itemsForRow = commands?.size ?: 0
    itemsForRow = min( itemsForRow, maxItemsForRow)
    itemsForRow = max( itemsForRow, 1)

    val totalItems = commands?.size ?: 0

    this.layoutManager = GridLayoutManager(
        context, // See GridLayoutManager for detailed constructor parameters.
        itemsForRow,
        GridLayoutManager.VERTICAL,
        false
    ).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // With more commands than columns, the first row spans 1 each and later items span
                // itemsForRow / (totalItems % itemsForRow), at least 1. For 5 commands and 2
                // columns the remainder is 1, so positions 0 and 1 span 1 and every later item
                // spans 2, one per row. Otherwise the count equals the column count, or is 0 with
                // one column, so the remainder is 0 and every span is 1.
                return if( totalItems > itemsForRow )
                        if( position >= itemsForRow)
                            // A remainder of 0 is raised to 1 before dividing. For 5 commands and
                            // 3 columns the remainder is 2 and 3/2 gives 1, so the second row
                            // holds single-span items.
                            max( itemsForRow / max( totalItems % itemsForRow, 1),1)
                        else
                            1
                       else max( totalItems % itemsForRow, 1)

            } }
    }

    (adapter as ShortcutAdapter).data = commands ?: emptyList()

    // A null handler leaves the adapter's current handler in place.
    if( handler!=null)
        (adapter as ShortcutAdapter).mHandler = handler

    // Returns to the first item after the data is replaced.
    this.smoothScrollToPosition(0)
}


fun Fragment.setupProfile( mowerViewModel : MowerViewModel, mower : MowerBindingModel, activeProfile : Int)
{
    ProfileFragmentSetup.show(
        childFragmentManager,
        mower,
        activeProfile,
        object: ProfileFragmentSetup.OnProfileChange{
            override fun onProfileChanged(
                mower: MowerBindingModel,
                profile: SetProfileModel?
            )
            {
               // A null profile sends nothing to the view model; the charge, closed-area and work
               // callbacks below ignore null the same way.
               profile?.let {
                   mowerViewModel.setProfile(profile.profileIndex)
               }
            }
        } )
}

fun Fragment.setupChargeUntil(mowerViewModel : MowerViewModel, mower : MowerBindingModel)
{
    ChargeUntilFragmentSetup.show(
        childFragmentManager,
        mower,
        object: ChargeUntilFragmentSetup.OnChargeUntil{
            override fun onChargeUntil( mower: MowerBindingModel, chargeUntil: ChargeUntil?)
            {
                chargeUntil?.let {
                    mowerViewModel.gotoCharge( chargeUntil.realDay, chargeUntil.hour, chargeUntil.minute )
                }
            }
      } )
}

fun Fragment.closedAreaSetup(mowerViewModel : MowerViewModel)
{
    ClosedArealFragmentSetup.show(
        childFragmentManager,
        object: ClosedArealFragmentSetup.OnClosedArea{
            override fun onClosedArea(closedArea: ClosedArea?)
            {
                closedArea?.let {
                    mowerViewModel.closedArea(closedArea.hour, closedArea.minute)
                } } })
}

fun Fragment.workUntilSetup(mowerViewModel : MowerViewModel, mower : MowerBindingModel, status : BaseRobotStatus?)
{
    // A null status counts as not charging when the dialog is opened.
    WorkUntilFragmentSetup.show(
        childFragmentManager,
        mower,
        status?.isCharging() ?: false,
        object: WorkUntilFragmentSetup.OnWorkUntil {
            override fun onWorkUntil(mower: MowerBindingModel, workUntil: WorkUntil?)
            {
                workUntil?.let {
                    mowerViewModel.gotoWork(workUntil.area, workUntil.hour, workUntil.minute)
                }
            } })
}


fun Fragment.showPlaySettings(mowerViewModel : MowerViewModel, functionId : Int)
{
    // The cast requires MowerViewModel to implement PlaySettingsInterface; it throws
    // ClassCastException at runtime otherwise.
    PlaySettingsFragment.show(
        childFragmentManager,
        functionId,
        mowerViewModel as PlaySettingsFragment.PlaySettingsInterface)
}

fun Fragment.showPlayZr(mowerViewModel : MowerViewModel)
{
    // The same cast rule applies here to OnPlayZrInterface.
    PlayZrFragment.show( childFragmentManager, mowerViewModel as PlayZrFragment.OnPlayZrInterface)
}


/**
 * delayed defaults to false and is passed to the dialog unchanged.
 */
fun Fragment.l60WorkSetup(mowerViewModel : MowerViewModel, delayed : Boolean = false)
{
    L60WorkFragmentSetup.show(
        childFragmentManager,
        delayed,
        object : L60WorkFragmentSetup.L60Listener {
            override fun onStartRobot(workmode: Int, delayTime: Int, duration: Int)
            {
                // Polling is stopped before the start command and restarted after it, in that
                // order.
                mowerViewModel.stopPolling()

                mowerViewModel.startRobot(workmode, delayTime, duration)

                mowerViewModel.startPolling()
            }
        })
}
