/*
 * Same conversion as for the choice chips: dp times the display density gives the pixels the chip
 * padding takes, so 12 dp at density 3.0 is 36 px.
 */
package app.dispatch

import ui.binding.ChipBinding

/**
 * Posted on a removable filter chip once it is attached: gives the chip [paddingDp] of start and
 * end padding, measured in dp of the chip's own display.
 */
class ChipPostRunnable2(private val binding: ChipBinding, private val paddingDp: Int) : Runnable {
    override fun run() {
        val padding = paddingDp * binding.root.resources.displayMetrics.density
        binding.root.chipStartPadding = padding
        binding.root.chipEndPadding = padding
    }
}
