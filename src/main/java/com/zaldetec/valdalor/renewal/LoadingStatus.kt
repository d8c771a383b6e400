/*
 * Enumerates seven status values, with separate new-order processing, done and error states.
 */
package com.zaldetec.valdalor.renewal

enum class LoadingStatus {
    IDLE,
    PROCESSING,
    DONE,
    NEW_ORDER_DONE,
    NEW_ORDER_ERROR,
    NEW_ORDER_PROCESSING,
    ERROR
}
