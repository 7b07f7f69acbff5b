package com.peltelin.driver.order_serving.detour

import android.view.ViewGroup.MarginLayoutParams

/**
 * 详解：最大高度更新器
 */
internal class MaxHeightUpdater(private val fragment: DetourDialogFragment) : Runnable {
    /**
     * Max height = dialog max height - header - scroll margins - bottom text block, e.g. 1000 -
     * 120 - 32 - 72 = 776.
     */
    override fun run() {
        // Views not yet laid out report height 0, so run this after layout; missing views count as
        // 0.
        val isHeight = fragment.headerView?.height ?: 0
        val margin = fragment.contentScrollView?.let {
            // Params without margins contribute 0.
            val isMarginTop = (it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val isMarginBottom = (it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            isMarginTop + isMarginBottom
        } ?: 0
        val sumMargin = fragment.bottomTextView?.let {
            val isHeight0 = it.height
            val isMargin0 = (it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val isMargin0Bottom = (it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            isHeight0 + isMargin0 + isMargin0Bottom
        } ?: 0
        fragment.contentScrollView
            ?.setMaxHeight(DetourDialogFragment.getDialogMaxHeight() - isHeight - margin - sumMargin)
    }
}
