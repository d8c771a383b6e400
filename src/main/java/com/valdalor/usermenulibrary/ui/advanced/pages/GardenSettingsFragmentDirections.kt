/*
 * Builds the navigation action from the garden settings sheet to the area setup screen. The chosen
 * area and wireOptionCount are packed into an argument Bundle under the keys "area" and
 * "wireOptionCount".
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel
import java.io.Serializable

class GardenSettingsFragmentDirections private constructor() {
    /**
     * Kept private, so callers get it only as a NavDirections through the companion factory.
     */
    private data class ActionGardenSettingsFragmentToSecondaryAreaSetupFragment(
        val area: SecondaryAreaViewModel,
        val wireOptionCount: Int = 4
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_gardenSettingsFragment_to_secondaryAreaSetupFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The type check runs each time arguments is read. Parcelable is tried first, then
            // Serializable, and a type that is neither throws UnsupportedOperationException at
            // that point rather than when the action is created.
            if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
                result.putParcelable("area", this.area as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
                result.putSerializable("area", this.area as Serializable)
            } else {
                throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("wireOptionCount", this.wireOptionCount)
            return result
        }
    }

    companion object {
        fun actionGardenSettingsFragmentToSecondaryAreaSetupFragment(
            area: SecondaryAreaViewModel,
            wireOptionCount: Int = 4
        ): NavDirections = ActionGardenSettingsFragmentToSecondaryAreaSetupFragment(area,
                wireOptionCount)
    }
}
