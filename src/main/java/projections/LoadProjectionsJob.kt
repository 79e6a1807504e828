/*
 * A suspend function object the view model can launch in a scope: it clears the repository's
 * session and then calls onDone if one was given.
 */
package projections

import kotlinx.coroutines.CoroutineScope
import projection.ui.ProjectionsViewModel

/**
 * Runs in the view model's scope once the projections are shown: the projection has been seen, so
 * its first-time hint is not offered again (the same work as ProjectionsLoadAction).
 */
class LoadProjectionsJob(
    private val viewModel: ProjectionsViewModel,
    private val onDone: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.clearSession()
        // onDone runs only after clearSession returns; if clearSession throws, onDone is skipped.
        onDone?.invoke()
    }
}
