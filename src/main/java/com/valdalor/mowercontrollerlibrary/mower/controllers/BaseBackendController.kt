package com.valdalor.mowercontrollerlibrary.mower.controllers

// Sends a pending command if any, otherwise the next queued drive direction
val BaseBackendController<*>.task: Runnable
    get() = Runnable {
        mCommand?.let {
            command(it.toInt().toChar())
            mCommand = null
        } ?: kotlin.run {
            val direction = mDirections[mDirectionsIndex]
            // This wraps at a literal 10, so mDirections must have at least ten slots.
            mDirectionsIndex = (mDirectionsIndex + 1) % 10
            turn(direction.toInt())
        }
    }
