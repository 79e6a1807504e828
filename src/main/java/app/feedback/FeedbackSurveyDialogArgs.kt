package app.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the feedback survey dialog.
 */
data class FeedbackSurveyDialogArgs(val feature: String) : NavArgs {

    companion object {
        /**
         * Reads `FeedbackSurveyDialogArgs` from the destination's arguments [Bundle].
         *
         * @param bundle Bundle holding the arguments provided to the destination.
         *
         * @return Arguments for the destination.
         *
         * @throws IllegalArgumentException if `feature` is missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackSurveyDialogArgs {
            // Set before reading so the bundle unparcels with this app's class loader.
            bundle.classLoader = FeedbackSurveyDialogArgs::class.java.classLoader
            val __feature : String?
            if (bundle.containsKey("feature")) {
                // A key present with a null value is rejected just like a missing key, so
                // `feature` is always non-null afterwards.
                __feature = bundle.getString("feature")
                if (__feature == null) {
                    throw IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feature\" is missing and does not have an android:defaultValue")
            }
            // Both failure paths throw before this line, so only a non-null feature reaches the
            // constructor.
            return FeedbackSurveyDialogArgs(__feature)
        }
    }
}
