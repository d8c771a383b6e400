/*
 * Supplies the navigation request from the permissions screen to the user-choice screen, carrying
 * only an action id and no arguments.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.R

class PermissionsFragmentDirections private constructor() {
  companion object {
    fun actionPermissionFragmentToUserChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissionFragment_to_userChoiceFragment)
  }
}
