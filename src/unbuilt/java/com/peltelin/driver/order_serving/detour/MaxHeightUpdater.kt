/*
 * Limits the detour dialog's scroll area so that the header, the scroll view's margins and the
 * bottom text all fit within the dialog's maximum height. It reads the views' current heights, so
 * any view not yet laid out counts as zero.
 */
package com.peltelin.driver.order_serving.detour

import android.view.ViewGroup.MarginLayoutParams

/**
 * 详解：最大高度更新器
 */
internal class MaxHeightUpdater(private val fragment: DetourDialogFragment) : Runnable {
    override fun run() {
        val headerHeight = fragment.headerView?.height ?: 0
        val scrollMargin = fragment.contentScrollView?.let {
            val marginTop = (it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val marginBottom = (it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            marginTop + marginBottom
        } ?: 0
        val bottomTextHeight = fragment.bottomTextView?.let {
            val textHeight = it.height
            val textMarginTop = (it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val textMarginBottom = (it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            textHeight + textMarginTop + textMarginBottom
        } ?: 0
        // For example, a maximum of 800 minus a header of 100, margins of 20 and 50 for the text
        // with its margins leaves 630. Absent views subtract nothing.
        fragment.contentScrollView
            ?.setMaxHeight(DetourDialogFragment.getDialogMaxHeight() - headerHeight - scrollMargin - bottomTextHeight)
    }
}
