package com.zaldetec.valdalor.commons.ui_utils

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
