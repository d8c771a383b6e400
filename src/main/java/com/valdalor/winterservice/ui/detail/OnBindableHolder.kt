/*
 * Contract for holders that fill their views from one value of type T.
 */
package com.valdalor.winterservice.ui.detail

interface OnBindableHolder<T> {
    fun bind(t: T)
}
