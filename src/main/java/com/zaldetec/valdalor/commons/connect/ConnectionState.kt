package com.zaldetec.valdalor.commons.connect

enum class ConnectionState {
    DISCONNECTED, CONNECTED
}
