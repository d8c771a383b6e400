/*
 * Boot-command programmer contract that reports a program id and a revision, each either for a
 * given version or without one.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

import it.valsavik.ambrogiolibrary.robots.programmers.BootCommandInterface

interface BaseProgrammer : BootCommandInterface {
    fun getProgramId(version: Int): Int

    fun getProgramId(): Int

    fun getRevision(version: Int): Int

    fun getRevision(): Int
}
