/*
 * Wraps one generic portal command under the single field named wake_up.
 */
package com.zaldetec.valdalor.commons.definitions

data class WakeUpCmd(
    val wake_up:TelitPortalGenericCommand
)
