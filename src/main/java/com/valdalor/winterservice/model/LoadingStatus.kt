/*
 * Progress states for a load, from IDLE through LOADING to FAIL or SUCCESS.
 */
package com.valdalor.winterservice.model

enum class LoadingStatus {
    IDLE,
    LOADING,
    FAIL,
    SUCCESS
}
