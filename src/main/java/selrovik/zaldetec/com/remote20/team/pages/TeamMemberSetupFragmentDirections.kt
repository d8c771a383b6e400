/*
 * Builds the navigation actions that leave the team member setup screen. Two local actions lead to
 * base-station screens; both carry a robot id and an optional team id, and one also carries a
 * distance. The global actions are forwarded unchanged to TeamNavigationDirections. Each factory
 * returns a NavDirections, and its arguments bundle is rebuilt from the stored fields every time
 * it is read.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.TeamNavigationDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class TeamMemberSetupFragmentDirections private constructor() {
  /**
   * Carries only the two ids. Unlike ActionTeamMembersToBaseStation, it has no distance argument.
   */
  private data class ActionTeamMembersToBaseStationDistance(
    val robotId: String,
    val teamId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamMembers_to_BaseStationDistance

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("robotId", this.robotId)
        // A null teamId is still stored, so the key is present with a null value rather than left
        // out.
        result.putString("teamId", this.teamId)
        return result
      }
  }

  /**
   * Like the distance action, but it also fixes a distance value for the destination.
   */
  private data class ActionTeamMembersToBaseStation(
    val robotId: String,
    val teamId: String?,
    val distance: Int = 25
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamMembers_to_BaseStation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("robotId", this.robotId)
        result.putString("teamId", this.teamId)
        // For example, actionTeamMembersToBaseStation("r1", null) stores 25 under "distance"
        // because the default applies.
        result.putInt("distance", this.distance)
        return result
      }
  }

  companion object {
    /**
     * The teamId parameter is nullable, so a robot can be passed along without any team.
     */
    fun actionTeamMembersToBaseStationDistance(robotId: String, teamId: String?): NavDirections =
        ActionTeamMembersToBaseStationDistance(robotId, teamId)

    fun actionTeamMembersToBaseStation(
      robotId: String,
      teamId: String?,
      distance: Int = 25
    ): NavDirections = ActionTeamMembersToBaseStation(robotId, teamId, distance)

    /**
     * The defaults for keepOut, lat and lng are applied here before the call is forwarded.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = TeamNavigationDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
        lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        TeamNavigationDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        TeamNavigationDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections =
        TeamNavigationDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        TeamNavigationDirections.actionGlobalPlanRenewal(imei)

    /**
     * When the caller omits the arguments, destinationPage defaults to 0 and robot defaults to an
     * empty string, not null.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""):
        NavDirections = TeamNavigationDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        TeamNavigationDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        TeamNavigationDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        TeamNavigationDirections.actionGlobalAdvancedMenuGraph()
  }
}
