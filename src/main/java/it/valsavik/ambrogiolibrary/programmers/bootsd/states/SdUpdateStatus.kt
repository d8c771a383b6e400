package it.valsavik.ambrogiolibrary.programmers.bootsd.states

import it.valsavik.ambrogiolibrary.programmers.bootsd.data.SdDevice

/**
 * Stato del programming della SD
 * */
sealed class SdUpdateStatus {

    /**
     * L'update e' possibile ma non ancora cominciato
     * */
    object DoUpdate : SdUpdateStatus()
    /**
     * Ritornato se l'update e' possibile ma uno e' gia' in corso
     * */
    object UpdateAlreadyInProgress : SdUpdateStatus()
    /**
     * Update iniziato
     * */
    data class UpdateStarting(val devices: List<SdDevice>) : SdUpdateStatus()
    /**
     * Cominciata la scrittura del file fileIndex su totalFileCount
     * */
    data class FileWriteStarting(val fileIndex : Int, val totalFileCount : Int) : SdUpdateStatus()
    /**
     * Update in corso
     * */
    class UpdateInProgress(val phaseId : SdUpdatePhase, val slaveIndex : Int, val percentage : Int) : SdUpdateStatus()
    /**
     * Scrittura del file_name in corso
     * */
    data class FileWriteInProgress(val file_name : String, val percentage : Int) : SdUpdateStatus()
    /**
     * Scrittura completata.
     * */
    object UpdateCompleted : SdUpdateStatus()
    /**
     * se durante l'update si verifica un errore
     * */
    object UpdateError : SdUpdateStatus()
    /**
     * file system sconosciuto o non compatibile
     * */
    object FileSystemError : SdUpdateStatus()
    /**
     * Update non supportato
     * */
    object NotSupported : SdUpdateStatus()
}
