@file:JvmName("TelitHttpClientKt")

package com.valdalor.telithttplibrary

import android.os.SystemClock

// True when more than expiredTime ms of uptime have passed since this timestamp.
fun Long.expired(expiredTime: Long): Boolean =
    SystemClock.uptimeMillis() - this > expiredTime

// The same check called as a plain function
@JvmName("expiredSince")
fun expired(since: Long, expiredTime: Long): Boolean = since.expired(expiredTime)
