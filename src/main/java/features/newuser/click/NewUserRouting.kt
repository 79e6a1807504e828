package features.newuser.click

/**
 * Navigation routing for the new user flow.
 */
class NewUserRouting {

    /**
     * Empty companion, so extensions can be declared on NewUserRouting.Companion.
     */
    companion object
}
