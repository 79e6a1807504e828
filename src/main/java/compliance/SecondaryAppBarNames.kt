package compliance

import app.binding.SecondaryAppBarBinding
import com.google.android.material.appbar.AppBarLayout

/** The compliance activity's app bar, which the toolbar observers show and hide. */
val SecondaryAppBarBinding.ablTitleCompliance: AppBarLayout
    get() = appBar
