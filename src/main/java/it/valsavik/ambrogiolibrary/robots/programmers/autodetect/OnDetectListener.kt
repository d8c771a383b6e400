package it.valsavik.ambrogiolibrary.robots.programmers.autodetect

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

/**
 * BaseRobot keeps implementations only through a WeakReference, so they must be referenced
 * elsewhere.
 */
interface OnDetectListener {
    /**
     * Enum che rappresenta la lista degli errori possibili.
     */
    enum class BoardError {
        NO_RESPONSE_FROM_DEVICE,
        CONNECTION_LOST,
        BOARD_EXCEPTION,
        BOARD_VIRGIN,
        BOARD_UNSUPPORTED
    }

    /**
     * Chiamato all'avvio del rilevamento di una scheda.
     *
     * @param board
     */
    fun onDetectBoardStart(board: BaseBoard?)

    /**
     * Chiamato al termine del rilevamento.
     * @param detectData dati della macchina
     */
    fun onDetectCompleted(detectData: List<BaseBoard>?)

    /**
     * Chiamato in caso di errore durante il rilevamento.
     */
    fun onDetectError(errorCode: BoardError?)

    /**
     * Chiamato in caso di scheda non supportata.
     */
    fun onDetectUnsupportedBoard()

    /**
     * These Int codes run 1 to 5 in the same order as BoardError, so code = ordinal + 1, e.g.
     * BOARD_EXCEPTION has ordinal 2 and code 3.
     */
    companion object {
        /**
         * Errori disponibili
         */
        const val NO_RESPONSE_FROM_DEVICE: Int = 1
        const val CONNECTION_LOST: Int = 2
        const val BOARD_EXCEPTION: Int = 3
        const val BOARD_VIRGIN: Int = 4
        const val BOARD_UNSUPPORTED: Int = 5
    }
}
