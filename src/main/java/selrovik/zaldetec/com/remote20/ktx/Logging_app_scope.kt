package selrovik.zaldetec.com.remote20.ktx

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Only prints the message, so the stack trace and exception type are not kept.
 */
val LoggingExceptionHandler: CoroutineExceptionHandler =
  CoroutineExceptionHandler { _, exception ->
    println("CoroutineException. ${exception.message}")
  }

/**
 * The scope gets a plain Job, so one failed launch cancels it for all later launches.
 */
val ViewModelScope: CoroutineScope = CoroutineScope(Dispatchers.Main + LoggingExceptionHandler)
