package com.valdalor.usermanager

import android.os.Build
import com.google.firebase.auth.FirebaseUser
import com.valdalor.usermanager.model.AppUser

/**
 * appId becomes AppUser.id. A null email or displayName becomes "". device and os are read from
 * the running device's Build values.
 */
internal fun FirebaseUser.toAppUser(
    appId: String,
    userId: String
) = AppUser(
    id = appId,
    device = Build.MANUFACTURER + " - " + Build.MODEL,
    email = email ?: "",
    nickname = displayName ?: "",
    os = "Android: ${Build.VERSION.RELEASE} - sdk: ${Build.VERSION.SDK_INT}",
    userId = userId
)
