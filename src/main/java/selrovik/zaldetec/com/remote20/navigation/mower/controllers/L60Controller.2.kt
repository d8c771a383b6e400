package selrovik.zaldetec.com.remote20.navigation.mower.controllers

/**
 * Runs a pending command if there is one, otherwise turns to the next direction of the cycle.
 */
val L60Controller.task: Runnable
    get() {

        val v = object : Runnable {
            override fun run() {
                if (mCommand != null) {
                    command(mCommand!!.toInt().toChar())
                    // Cleared only after command() returns. If it throws, the command is still
                    // pending on the next run.
                    mCommand = null
                } else {
                    val b = L60Controller.mDirections[mDirectionsIndex]
                    // Wraps at 10, so mDirections needs at least 10 entries. After index 9 the
                    // cycle restarts at 0.
                    mDirectionsIndex = (mDirectionsIndex + 1) % 10
                    turn(b)
                }
            }
        }

        return v
    }
