package it.valsavik.ambrogiolibrary.robots.programmers.autodetect

/**
 * Interfaccia atta a gestire la scrittura dell'orario
 * nei tosaerba che supportano tale operazione.
 *
 */
interface MowerDateTimeInterface {
    /**
     * The byte layout is defined by each implementing robot.
     */
    val time: ByteArray?

    val date: ByteArray?
}
