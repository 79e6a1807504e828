package filters

/** What the shared filter view model tells its screens. */
sealed class FilterEvent {
    /** The filters now applied. */
    data class SetFilters(val filter: AppliedFilters) : FilterEvent()
}
