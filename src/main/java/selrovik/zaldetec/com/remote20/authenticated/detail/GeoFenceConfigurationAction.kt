/*
 * Wraps the fragment's geofence configuration navigation as a no-argument function, with the mower
 * fixed when it is constructed.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

internal class GeoFenceConfigurationAction(
    private val fragment: RobotPagerFragment,
    private val mower: MowerBindingModel
) : () -> Unit {
    override fun invoke() = fragment.actionToGeoFenceConfiguration(mower)
}
