package com.melvalor.core_app.viewcustom.snackbarstate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import databinding.SnackbarStateBinding
import snackbar.SnackBarStateCallbacks

class SnackBarStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SnackBarStateCallbacks, ContentViewCallback {

    /**
     * Without the attachToRoot flag this inflate variant attaches to this view as parent, so the
     * snackbar layout is added as a child immediately.
     */
    var binding: SnackbarStateBinding = SnackbarStateBinding.inflate(LayoutInflater.from(context), this)

    override fun onCleared() = Unit

    /**
     * The snackbar shows this view: its end icon plays the scale animation.
     */
    override fun animateContentIn(delay: Int, duration: Int) = playScaleAnimation()

    /**
     * The snackbar hides this view: what it holds is released.
     */
    override fun animateContentOut(delay: Int, duration: Int) = onCleared()

    override fun playScaleAnimation() {
        // Both axes start at 0, so the end icon is invisible until the animation runs; after it
        // ends the scale stays at 1.
        val scaleX = ObjectAnimator.ofFloat(binding.iconEnd, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.iconEnd, View.SCALE_Y, 0f, 1f)
        val scaleAnimation = AnimatorSet().apply {
            interpolator = OvershootInterpolator() // Interpolator que crea un efecto de "overshoot"
            // 500 ms applies to both child animators because the set's duration overrides theirs.
            duration = 500 // Duración de la animación en milisegundos
            playTogether(scaleX, scaleY)
        }
        scaleAnimation.start()
    }
}
