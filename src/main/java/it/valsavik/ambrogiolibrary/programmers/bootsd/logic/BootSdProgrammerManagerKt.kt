/*
 * Maps a numeric phase and a percentage from a progress notification to an SdUpdatePhase, where
 * phase 2 at 100 percent counts as Completed.
 */
@file:JvmName("BootSdProgrammerManagerKt")

package it.valsavik.ambrogiolibrary.programmers.bootsd.logic

import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdatePhase

/**
 * For example, (2, 99) gives Write and (2, 100) gives Completed. Any phase other than 0, 1 or 2
 * gives None.
 */
fun getPhase(phase: Int, percentage: Int) =
    if (phase == 0) SdUpdatePhase.Check
    else if (phase == 1) SdUpdatePhase.Erase
    else if (phase == 2 && percentage == 100) SdUpdatePhase.Completed
    else if (phase == 2) SdUpdatePhase.Write
    else SdUpdatePhase.None
