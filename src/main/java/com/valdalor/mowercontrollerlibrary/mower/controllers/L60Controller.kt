package com.valdalor.mowercontrollerlibrary.mower.controllers

val L60Controller.task: Runnable
    get() = Runnable {
        // A pending command is sent once, then cleared, before the direction cycle resumes.
        if (mCommand != null) {
            command(mCommand!!.toInt().toChar())
            mCommand = null
        } else {
            // The direction table is read from L60Controller's companion rather than from the
            // instance.
            val direction = L60Controller.mDirections[mDirectionsIndex]
            mDirectionsIndex = (mDirectionsIndex + 1) % 10
            turn(direction)
        }
    }
