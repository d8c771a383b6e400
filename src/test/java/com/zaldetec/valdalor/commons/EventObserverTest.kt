package com.zaldetec.valdalor.commons

import androidx.lifecycle.MutableLiveData
import com.zaldetec.valdalor.commons.lifecycle.Event
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventObserverTest {

    @Test
    fun eachEventIsHandledOnceButKeepsItsValue() {
        val live = MutableLiveData<Event<String>>()
        val seen = mutableListOf<String>()
        live.observeForever(EventObserver { seen += it })
        live.value = Event("go")
        // a late observer gets the current value again, but the event is already handled
        live.observeForever(EventObserver { seen += "late $it" })

        assertEquals(listOf("go"), seen)
        assertEquals("go", live.value!!.keepValue())
    }
}
