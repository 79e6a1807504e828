package compliance3

/** The title resource of each section, in pager order. */
val ComplianceSectionProvider.titleIds: List<Int>
    get() = getTitleIds()
