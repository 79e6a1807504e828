/*
 * Resizes a keypad key's root view from its parent's width when run. The `when` has only an else
 * branch, so every [kind] value takes the same path: [target] must be a KeypadValueKeyBinding and
 * [value] its parent ViewGroup.
 */
package app.dispatch

import android.view.ViewGroup
import ui.binding.KeypadValueKeyBinding

/**
 * Runnable whose behaviour is chosen by [kind]; [target] and [value] hold the
 * captured values.
 */
class ValueBindRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val binding = target as KeypadValueKeyBinding
                val parent = value as ViewGroup
                // Integer division truncates: a parent 1000 px wide gives a key 333 px wide and
                // 166 px tall. A parent not yet laid out has width 0, which gives the key zero
                // size.
                binding.root.layoutParams.height = parent.width / 6
                binding.root.layoutParams.width = parent.width / 3
                // Changing the existing layoutParams fields does not by itself trigger a new
                // layout pass.
                binding.root.requestLayout()
            }
        }
    }

    companion object {
        const val KIND_MAIN_CHECK_RUNNABLE = 0
        const val KIND_LIFTOFF = 1
        const val KIND_RELEASE_SURFACE_AND_TEXTURE = 2
        const val KIND_REMOVE_CALLBACK_DEFERRED = 3
        const val KIND_SCHEDULE_DEFER = 4
        const val KIND_UPDATE_M_DIRTY_AND_RESET = 5
        const val KIND_UNREGISTER_BEACON_TASK_RUNNABLE = 6
        const val KIND_CLEAN_AND_CLOSE_ON_JOB = 7
        const val KIND_RELEASE_FUTURE = 8
        const val KIND_ACCEPT_TO_LIFECYCLE_STREAM_OR_COMPLETER = 9
        const val KIND_UPDATE_STREAM_STATE = 10
        const val KIND_STATE_MACHINE_FORWARD = 11
        const val KIND_COMPLETE_JOBSERVICE_EXECUTE = 12
        const val KIND_NETWORK_PREFERENCE_ADD_NETWORK = 13
    }
}
