/*
 * Closed set of outcomes that updateBluetooth returns, each a singleton object.
 */
package it.valsavik.ambrogiolibrary.robots.helper

sealed class CyBtUpdateStatus(){
    object AlreadyUpdated : CyBtUpdateStatus()
    object Updated : CyBtUpdateStatus()
    object Error : CyBtUpdateStatus()
    object NotSupported : CyBtUpdateStatus()
}
