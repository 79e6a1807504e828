package app.balance

import com.melvalor.home.di.balance.BalanceViewModel

class SyncLambda(private val model: BalanceViewModel) {
    /**
     *
     * Asynchronously clears the cached data from the repository.
     *
     * This function clears all cached data in the repository
     * by invoking the `clearCache` method and ignoring its result.
     *
     */
    suspend operator fun invoke() {
        // Whatever clearCache returns is dropped, and callers cannot tell whether the clear took
        // effect.
        model.balanceRepository.clearCache()
    }
}
