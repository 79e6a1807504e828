package login

/**
 * Resumes a session by asking the repository for the user's profile again.
 */
private suspend fun resumeSession(viewModel: LoginViewModel) {
    viewModel.authenticationRepository.fetchProfile()
}
