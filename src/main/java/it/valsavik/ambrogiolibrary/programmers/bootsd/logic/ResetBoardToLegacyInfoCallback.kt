package it.valsavik.ambrogiolibrary.programmers.bootsd.logic

import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdateStatus

import kotlinx.coroutines.channels.ProducerScope

// Forwards the progress of each file being written to the status channel.
internal class ResetBoardToLegacyInfoCallback(
    private val producerScope: ProducerScope<SdUpdateStatus>
) : suspend (String, Int) -> Unit {
    override suspend operator fun invoke(filename: String, zipEntryIndex: Int) {
        // trySend never suspends. If the channel is full or closed, this progress update is
        // dropped and its failure result is ignored.
        producerScope.trySend(
            SdUpdateStatus.FileWriteInProgress(
                filename,
                zipEntryIndex
            )
        )
    }
}
