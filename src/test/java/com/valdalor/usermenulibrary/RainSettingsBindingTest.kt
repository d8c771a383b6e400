package com.valdalor.usermenulibrary

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.valdalor.usermenulibrary.databinding.RainSettingsLayoutBinding
import com.valdalor.usermenulibrary.databinding.SoundSettingsLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rain and sound pages' layouts bound to their models through the library's mapper, both ways. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RainSettingsBindingTest {

    @Test
    fun theRainDelayShowsAndAChosenModeGoesBackToTheModel() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = RainSettingsLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        val rain = RainModel(rainDelay = 5)
        binding.rainsensor = rain
        binding.executePendingBindings()

        assertEquals(R.id.delay, binding.rainGrp.checkedButtonId)
        assertEquals(5f, binding.rainSlider.value)

        binding.rainGrp.check(R.id.off)
        assertEquals(0, rain.rainDelay)
    }

    @Test
    fun theSoundTurnedOnByItsImageShowsOnThePage() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = SoundSettingsLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        val sound = SoundModel(false)
        binding.sounds = sound
        // twice: the group's first check tells the model again, and its rebind runs as a phone's next frame would
        repeat(2) { binding.executePendingBindings() }

        binding.on.performClick()
        binding.executePendingBindings()
        assertTrue(sound.enabled)
        assertEquals(255, binding.on.imageAlpha)
        assertTrue(binding.enable.isChecked)
    }
}
