/*
 * Maps a non-empty IMEI to its node under things/, and null or empty input gives null.
 */
@file:JvmName("FirebaseIoTControllerKt")

package com.zaldetec.valdalor.commons.firebase

import com.google.firebase.database.DatabaseReference

internal fun String?.toRef(db: DatabaseReference) =
        takeUnless { it.isNullOrEmpty() }?.let { db.child("things/$this").ref }
