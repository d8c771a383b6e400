@file:JvmName("StorageKt")

package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/**
 * Stand-in for Cloud Storage for Firebase's Kotlin entry point (not served here).
 */
fun Firebase.storage(url: String): FirebaseStorage = FirebaseStorage.getInstance(url)
