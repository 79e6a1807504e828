/*
 * Converts dp to pixels with the chip's display density, since the chip padding setters take
 * pixels; 8 dp at density 2.0 gives 16 px.
 */
package app.dispatch

import ui.binding.ChipBinding2

/**
 * Posted on a choice chip once it is attached: gives the chip [paddingDp] of start and end
 * padding, measured in dp of the chip's own display.
 */
class ChipPostRunnable(private val binding: ChipBinding2, private val paddingDp: Int) : Runnable {
    override fun run() {
        val padding = paddingDp * binding.root.resources.displayMetrics.density
        binding.root.chipStartPadding = padding
        binding.root.chipEndPadding = padding
    }
}
