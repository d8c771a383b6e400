package it.valsavik.ambrogiolibrary.programmers.bootsd.logic

import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdateStatus

import kotlinx.coroutines.channels.ProducerScope

// Reports the start of the file writing phase to the status channel.
internal class UpdateStartWriteCallback(
    private val producerScope: ProducerScope<SdUpdateStatus>
) : suspend (Int, Int) -> Unit {
    /**
     * currentSubdevice fills the second field of FileWriteStarting unchanged.
     */
    override suspend operator fun invoke(totalFilesToWrite: Int, currentSubdevice: Int) {
        // trySend never suspends, so a full or closed channel drops this event.
        producerScope.trySend(
            SdUpdateStatus.FileWriteStarting(
                totalFilesToWrite,
                currentSubdevice
            )
        )
    }
}
