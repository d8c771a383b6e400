/*
 * Callbacks reporting failure or completion, each carrying an integer message.
 */
package com.valdalor.usermenulibrary.definitions

interface IMenuManagerListener {
    fun fail(message: Int)
    fun done(message: Int)
}
