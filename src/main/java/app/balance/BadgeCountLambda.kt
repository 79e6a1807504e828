package app.balance

import com.melvalor.home.di.balance.BalanceViewModel

class BadgeCountLambda(private val model: BalanceViewModel) {
    /**
     *
     * Asynchronously loads the filter count and updates the page LiveData.
     *
     * This function retrieves the current filter count from the repository
     * and sets the value on the page LiveData.
     *
     */
    suspend operator fun invoke() {
        // The count is written to pageLiveData unchanged, so zero is posted like any other value.
        val count = model.mainFilterRepository.getFilterCount()
        model.pageLiveData.setValue(count)
    }
}
