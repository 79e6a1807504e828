/*
 * Holds one shared listener for Features changes plus an extra value; calls to it do nothing until
 * it is assigned.
 */
package app.ui.state

import com.melvalor.core_app.domain.entity.Features

object FeaturesCallbacks {
    var onFeaturesChanged: (Features, Any) -> Unit = NoOpFeaturesCallback

    private object NoOpFeaturesCallback : (Features, Any) -> Unit {
        override fun invoke(p1: Features, p2: Any) {}
    }

}
