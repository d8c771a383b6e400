@file:JvmName("FunctionsKt")

package com.google.firebase.functions.ktx

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase

/**
 * Stand-in for Cloud Functions for Firebase's Kotlin entry point (not served here).
 */
val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
