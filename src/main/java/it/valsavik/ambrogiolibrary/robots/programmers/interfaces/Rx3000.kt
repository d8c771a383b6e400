/*
 * Adds one mode-setting call and the resource paths of an erase and a write kernel.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface Rx3000 : Am2000Serial {
    companion object {
        const val ERASE_KERNEL = "kernels/modules/eraseh83672.a37"
        const val WRITE_KERNEL = "kernels/modules/writeh83672.a37"
    }

    fun rx3000setMode(): Boolean
}
