package selrovik.zaldetec.com.remote20.arch.ui.update

/**
 * Shown while the robot is being detected: the update screen listing each board as it is found.
 */
class DetectFragment : UpdateFragment()
