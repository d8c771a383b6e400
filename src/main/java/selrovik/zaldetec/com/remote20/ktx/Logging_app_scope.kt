package selrovik.zaldetec.com.remote20.ktx

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Only prints the message, so the stack trace and exception type are not kept.
 */
val LoggingExceptionHandler: CoroutineExceptionHandler =
  CoroutineExceptionHandler { _, exception ->
    println("CoroutineException. ${exception.message}")
  }

/**
 * The scope gets a SupervisorJob, so one failed launch does not cancel later launches.
 */
val ViewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + LoggingExceptionHandler)
