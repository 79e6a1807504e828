/*
 * Refreshes the repository's session first, then sets dialogs to a fresh one-shot event; because
 * it assigns the LiveData value directly, it must run on the main thread.
 */
package onboarding3

import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Closes the onboarding for good (the next launch goes straight to login) and tells the screen,
 * through [OnBoardingViewModel.dialogs], to go on to the login screen.
 */
fun OnBoardingViewModel.navigateToLoginScreen() {
    repository.refreshSession()
    dialogs.value = LiveDataEvent(Unit)
}
