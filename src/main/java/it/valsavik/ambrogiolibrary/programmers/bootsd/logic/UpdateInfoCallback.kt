package it.valsavik.ambrogiolibrary.programmers.bootsd.logic

import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdateStatus

import kotlinx.coroutines.channels.ProducerScope

// Forwards the progress of each file being written to the status channel.
internal class UpdateInfoCallback(
    private val producerScope: ProducerScope<SdUpdateStatus>
) : suspend (String?, Int) -> Unit {
    override suspend operator fun invoke(filename: String?, zipEntryIndex: Int) {
        // trySend returns at once. A full or closed channel loses this per-file update, with no
        // exception and no retry.
        producerScope.trySend(
            SdUpdateStatus.FileWriteInProgress(
                filename.orEmpty(),
                zipEntryIndex
            )
        )
    }
}
