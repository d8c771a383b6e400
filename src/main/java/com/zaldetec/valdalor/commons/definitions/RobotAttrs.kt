/*
 * Stores a robot's attributes as nullable ThingAttr entries that all default to null, so any
 * subset can be set, and derives flags from whether chosen entries carry a non-empty value.
 */
package com.zaldetec.valdalor.commons.definitions

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * client slots.
 */
data class RobotAttrs(
    var robot_client1: ThingAttr? = null,
    var robot_client2: ThingAttr? = null,
    var robot_client3: ThingAttr? = null,
    var robot_client4: ThingAttr? = null,
    var robot_client5: ThingAttr? = null,
    var config_flags: ThingAttr? = null,
    var created_on: ThingAttr? = null,
    var flags: ThingAttr? = null,
    var program_id: ThingAttr? = null,
    var program_version: ThingAttr? = null,
    var expiration_date: ThingAttr? = null,
    var map_updates: ThingAttr? = null,
    var map_latitude: ThingAttr? = null,
    var map_longitude: ThingAttr? = null,
    var map_scale: ThingAttr? = null,
    var map_width: ThingAttr? = null,
    var robot_serial: ThingAttr? = null,
    var available_functions: ThingAttr? = null,
    var infinity_expiration_date: ThingAttr? = null,
    var dealer_support_email: ThingAttr? = null,
    var team_key: ThingAttr? = null,
    var map_key: ThingAttr? = null,
    var apn: ThingAttr? = null,
) {
    /**
     * A missing attribute, a null value and an empty value all give false, e.g. a team_key whose
     * value is empty yields isNullOrEmpty true, negated to false.
     */
    val hasTeamKey
        get() = team_key?.value?.isNullOrEmpty()?.not() ?: false
    /**
     * Uses the same null-or-empty rule as hasTeamKey, applied to dealer_support_email.
     */
    val hasDealersSupport
        get() = dealer_support_email?.value?.isNullOrEmpty()?.not() ?: false

    // True only when all five client slots hold a non-empty value.
    val emptyClients
        get() = (robot_client1?.value?.isEmpty() == false) &&
                (robot_client2?.value?.isEmpty() == false) &&
                (robot_client3?.value?.isEmpty() == false) &&
                (robot_client4?.value?.isEmpty() == false) &&
                (robot_client5?.value?.isEmpty() == false)
}
