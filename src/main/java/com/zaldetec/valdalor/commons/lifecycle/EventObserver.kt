package com.zaldetec.valdalor.commons.lifecycle

import androidx.lifecycle.Observer

/**
 * Observes LiveData of [Event] and calls [onEventUnhandledContent] only for events not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
