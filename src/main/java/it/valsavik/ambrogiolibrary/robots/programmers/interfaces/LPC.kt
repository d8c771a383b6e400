/*
 * Holds the Commbox erase kernel file path under an LPC grouping.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface LPC {


    interface Commbox {
        companion object {
            const val eraseKernel ="kernels/commbox/programmer.hex"
        }
    }
}
