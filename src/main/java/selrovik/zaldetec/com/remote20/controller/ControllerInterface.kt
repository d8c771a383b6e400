/*
 * Declares a switch-channel callback and the three channel kinds, starting with NONE.
 */
package selrovik.zaldetec.com.remote20.controller

interface ControllerInterface{

    //InterfaceOnSwitchChannelListener
    interface OnSwitchChannel {
        fun onSwitchChannel()
    }

    //CHANNEL
    enum class Channel{
        NONE,
        NETWORK,
        BLUETOOTH
    }

}
