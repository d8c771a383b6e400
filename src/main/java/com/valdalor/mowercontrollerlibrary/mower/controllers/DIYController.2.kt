package com.valdalor.mowercontrollerlibrary.mower.controllers

val DIYController.task: Runnable
    get() = Runnable {
        // A pending command takes priority over turning and is cleared, so it is sent once.
        if (mCommand != null) {
            command(mCommand!!.toInt().toChar())
            mCommand = null
        } else {
            val direction = mDirections[mDirectionsIndex]
            // The index wraps from 9 back to 0, cycling through the first ten directions.
            mDirectionsIndex = (mDirectionsIndex + 1) % 10
            turn(direction)
        }
    }
