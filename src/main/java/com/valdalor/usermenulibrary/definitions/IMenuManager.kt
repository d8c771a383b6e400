/*
 * Contract for a menu manager that takes a listener, starts reset and station procedures, saves
 * changes under a new PIN, reports connection state and returns the PdbMenu.
 */
package com.valdalor.usermenulibrary.definitions

import androidx.lifecycle.LifecycleOwner

interface IMenuManager {
    fun init(listener: IMenuManagerListener)
    fun registerForResults(lifecycleOwner: LifecycleOwner)
    fun startFactoryResetProcedure()
    fun startResetBladeHeightProcedure()
    fun saveChanges(newPin: Short)
    fun startEnableStationProcedure()
    fun isConnected(): Boolean
    fun destroy()
    fun getMenu(): PdbMenu}
