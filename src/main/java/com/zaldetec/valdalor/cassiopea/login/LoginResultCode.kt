package com.zaldetec.valdalor.cassiopea.login

enum class LoginResultCode {
    SUCCESS, NETWORK_ERROR, NOT_AUTHORIZED, USER_NOT_EXISTS
}
