package app.scope

@PublishedApi
class ScopeRegistry {

    /**
     * Marked published so inline public code can reach this internal item source.
     */
    @PublishedApi
    internal val scopes = ItemSource()

    companion object

}
