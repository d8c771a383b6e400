package com.zaldetec.valdalor.commons.base

import android.view.View

/**
 * A page of a horizontal list whose content shifts while the list scrolls: [setOffset] gets the
 * page's position relative to the viewport (-1..1) and moves the content by that fraction of its
 * width, against the scroll, so it moves slower than the page.
 */
open class ParallaxViewHolder(itemView: View, private val parallaxView: View = itemView) : BindableViewHolder(itemView) {

    fun setOffset(offset: Float) {
        parallaxView.translationX = -offset * itemView.width / 2
    }
}
