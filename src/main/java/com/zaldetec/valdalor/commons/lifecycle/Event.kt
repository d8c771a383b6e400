package com.zaldetec.valdalor.commons.lifecycle

/**
 * A value posted through LiveData that is to be handled once: getContentIfNotHandled hands it out
 * the first time only (isEventToHandle is the same), keepValue reads it at any time.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    fun keepValue(): T = content

    fun isEventToHandle(): T? = getContentIfNotHandled()
}
