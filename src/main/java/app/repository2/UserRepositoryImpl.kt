package app.repository2

import app.data.remote.UserDataSource
import app.domain.repository.IdProvider

class UserRepositoryImpl(private val userDataSource: UserDataSource
) : IdProvider {
    /**
     * Returns the data source's id directly, with no caching or threading change.
     */
    override fun getId(): String = userDataSource.getId()
}
