/*
 * Connects the robot's settings menu to its screens. A tap on a menu item opens the matching
 * settings screen, using values read from a shared PdbMenuModel. Results those screens leave in
 * the menu's saved state are written back into the same model. The active profile index picks
 * which ProfileMenuModel supplies blade height, charge distance, schedule and rain data. writeMenu
 * checks the profiles' schedules, then either calls saveChanges with the password or calls
 * invalidSchedule.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuAdapter
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuFragmentDirections
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuItem
import selrovik.zaldetec.com.remote20.authenticated.usermenu.PdbMenuModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.ProfileMenuModel

/**
 * The menu model is changed in place: the init observers write into it, and both the tap handler
 * and writeMenu read it, so later navigation arguments carry values that earlier screens returned.
 */
class Robot4000MenuAdapter(
    private val menu:PdbMenuModel,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    private val saveChanges:(Short)->Unit,
    factoryReset:()->Unit,
    val invalidSchedule:()->Unit
):MenuAdapter(
    onOptionSelected = {
        if(it==MenuItem.Profile) {
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToProfileSettingsLayout(
                    menu.activeProfile
                )
            )
        } else  if(it==MenuItem.BladeHeight) {

            // Profile-specific arguments cast the active profile entry to ProfileMenuModel, and a
            // profile of another type throws ClassCastException here.
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToBladeHeightFragment(
                    (menu.profiles[menu.activeProfile] as ProfileMenuModel).bladeHeight
                )
            )
        }else  if(it==MenuItem.Charge) {

            // metric is the inverse of the units' ft flag, so feet units pass metric = false.
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToChargeSettingsFragment(
                    wireOptionsCount = menu.wireOptionsCount,
                    chargeWireDistance = (menu.profiles[menu.activeProfile] as ProfileMenuModel).chargeWireDistance,
                    metric = !menu.units.ft

                )
            )

        }else if(it== MenuItem.Garden){
            // The area list is turned into an array to pass as the navigation argument.
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToGardenSettingsFragment(
                    menu.areas.toTypedArray(),
                    menu.wireOptionsCount
                )
            )
        }else  if(it==MenuItem.Week) {

            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToWeekSettingsFragment(
                    (menu.profiles[menu.activeProfile] as ProfileMenuModel).schedule.toTypedArray()
                )
            )

        }else if(it==MenuItem.InternationalSettings){

            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToInternalizationSettingsFragment(
                    menu.units
                )
            )

        } else if(it== MenuItem.Installation) {

           navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToInstallationSettingsFragment(
                   menu.installation
                )
            )

       }else if(it== MenuItem.Sound) {


                navController.navigate(
                    MenuFragmentDirections.actionMenuFragmentToSoundSettingsFragment(
                        menu.sound
                    )
                )

        }
        else if(it==MenuItem.Rain) {

            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToRainSettingsFragment(
                    (menu.profiles[menu.activeProfile] as ProfileMenuModel).rainModel
                )
            )

        }else if(it== MenuItem.ChangePassword) {

            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToChangePasswordFragment(

                )
            )

        }else if(it== MenuItem.LockKeyboard) {

            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToLockKeyboardSettingsFragment(
                    menu.security
                )
            )

        }else  if(it== MenuItem.DateAndTime) {


                navController.navigate(MenuFragmentDirections.actionMenuFragmentToDateTimeSetupFragment())


        }
        else if(it== MenuItem.FactoryReset){

            // Factory reset does not navigate but calls the caller's callback, and items that
            // match no branch do nothing.
            factoryReset()
        }
    }
)  {

    // Observers attach to the saved state of the back stack entry that is current at construction
    // and are tied to lifecycleOwner, so values set under these keys reach the model while that
    // owner is active.
    init {

        // The returned height goes into the active profile's existing blade-height object instead
        // of replacing it.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("bladeHeight")?.apply {
            observe(lifecycleOwner, Observer {

                (menu.profiles[menu.activeProfile] as ProfileMenuModel).bladeHeight.bladeHeight = it


            })
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<Int,Int>>("distanceWire")?.apply {
            observe(lifecycleOwner, Observer {

                // Only pairs whose first value is -1 change the distance, which comes from second:
                // (-1, 30) sets 30, while (0, 30) is ignored.
                if(it.first==-1)
                    (menu.profiles[menu.activeProfile] as ProfileMenuModel).chargeWireDistance = it.second


            })

        }
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<List<SecondaryAreaViewModel>>("areas")?.apply {
            observe(lifecycleOwner, Observer {

                // The returned list replaces the model's whole area list.
                menu.areas = it


            })

        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("password")?.apply {
            observe(lifecycleOwner, Observer {

                try {
                    // The text must parse as a Short, so "1234" is stored, while "40000" or "abc"
                    // throws, gets logged and leaves the old password unchanged.
                    menu.security.password =it.toShort()
                }catch(e:Exception){
                    e.printStackTrace()
                }

            })
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("profile")?.apply{
            observe(lifecycleOwner, Observer{
                // A new index changes which profile later taps and the observers above read and
                // write.
                menu.activeProfile = it

            })

        }
    }

    // Saves only when each profile's schedule has at least one valid cycle in total, and with no
    // profiles at all the save goes ahead.
    override fun writeMenu() {

        var validSchedule = true

        // Every profile needs at least one valid cycle before the menu is saved
        for (profile in menu.profiles) {
            var numCycles = 0
            (profile as ProfileMenuModel).schedule.forEach {
                numCycles+=it.validCycleCount
            }
            // Each profile overwrites the flag, so the loop stops at the first profile whose cycle
            // counts sum to zero: [0, 0] or an empty schedule fails, while [0, 2] passes.
            validSchedule = numCycles!=0
            if(!validSchedule)break

        }
        
        // The password handed to saveChanges is the Short last set by the password observer or
        // already in the model.
        if(validSchedule)saveChanges(menu.security.password)
        else invalidSchedule()

    }
}
