package login

/**
 * Resumes a session by asking the repository for the user's profile again.
 */
private suspend fun resumeSession(viewModel: LoginViewModel) {
    viewModel.authenticationRepository.fetchProfile()
}

/** The coroutine body that OnPasswordSubmit launches in the view model's scope. */
class SessionResumeLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) = resumeSession(viewModel)
}
