/*
 * Holds the single required team id for the team member setup screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "teamId". Both readers throw IllegalArgumentException
 * when the key is missing or its value is null, so an instance built by either reader always
 * carries a non-null id.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TeamMemberSetupFragmentArgs(
  val teamId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("teamId", this.teamId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("teamId", this.teamId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamMemberSetupFragmentArgs {
      // The class loader is set before any read so that the bundle can unparcel values whose
      // classes belong to this app.
      bundle.setClassLoader(TeamMemberSetupFragmentArgs::class.java.classLoader)
      val __teamId : String?
      if (bundle.containsKey("teamId")) {
        __teamId = bundle.getString("teamId")
        // A key that is present but holds null is rejected separately from a key that is absent,
        // and each case has its own message.
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      return TeamMemberSetupFragmentArgs(__teamId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamMemberSetupFragmentArgs {
      val __teamId : String?
      if (savedStateHandle.contains("teamId")) {
        // The stored value comes back as a nullable String, so null has to be checked before the
        // constructor is called.
        __teamId = savedStateHandle["teamId"]
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      return TeamMemberSetupFragmentArgs(__teamId)
    }
  }
}
