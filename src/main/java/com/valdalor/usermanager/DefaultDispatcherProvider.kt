package com.valdalor.usermanager

/**
 * concrete version of DispatcherProvider
 */
class DefaultDispatcherProvider : DispatcherProvider
