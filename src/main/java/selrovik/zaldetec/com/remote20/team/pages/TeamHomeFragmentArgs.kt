/*
 * Holds the required team_id argument of the team home screen and converts it to and from a Bundle
 * or a SavedStateHandle under that key. Both from functions reject an absent key and a null value
 * with different IllegalArgumentException messages, so every built instance has a non-null teamId.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TeamHomeFragmentArgs(val teamId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("team_id", this.teamId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("team_id", this.teamId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamHomeFragmentArgs {
            // The class loader is set before any read so values unpacked from the Bundle resolve
            // against the loader of this class.
            bundle.setClassLoader(TeamHomeFragmentArgs::class.java.classLoader)
            val __teamId : String?
            if (bundle.containsKey("team_id")) {
                __teamId = bundle.getString("team_id")
                // containsKey is true even when null was stored, so null needs its own check: a
                // Bundle built with putString("team_id", null) reaches this throw, while an empty
                // Bundle reaches the missing-key throw.
                if (__teamId == null) {
                    throw IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue")
            }
            return TeamHomeFragmentArgs(__teamId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamHomeFragmentArgs {
            val __teamId : String?
            if (savedStateHandle.contains("team_id")) {
                __teamId = savedStateHandle["team_id"]
                if (__teamId == null) {
                    throw IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue")
            }
            return TeamHomeFragmentArgs(__teamId)
        }
    }
}
