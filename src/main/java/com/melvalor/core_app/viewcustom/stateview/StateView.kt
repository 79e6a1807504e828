package com.melvalor.core_app.viewcustom.stateview

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melvalor.core_app.extensions.highlightTexts
import com.dorvelor.mobile.comercios.R
import databinding.ItemStateBinding
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setFrameVisible
import app.ui2.setVisibleOrGone
import app.ui2.showView
import ui.state.StateData

class StateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemStateBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindViews(context)
    }

    /**
     * Estados posibles para el estado del botón o elemento de texto.
     */
    enum class ActionType {
        PRIMARY, // Acción principal del botón
        SECONDARY, // Acción secundaria del botón
        TEXT // Acción asociada al texto enlazado
    }

    /**
     * Configura la interfaz de usuario (UI) de la vista de estado con la información proporcionada en el objeto [StateData].
     */
    fun setUI(stateData: StateData) {
        // The view starts hidden outside the editor, so every call to setUI has to make it visible
        // again.
        showView()
        binding.apply {
            // Muestra u oculta el logo y el ícono de estado
            logo.setVisibleOrGone(stateData.isShowLogoIcon)
            // A null icon hides the image; -1 keeps it visible but leaves the previous drawable in
            // place.
            imgState.setVisibleOrGone(stateData.iconState != null)
            // Configura el ícono de estado si está disponible y no es -1
            stateData.iconState?.let { drawableIcon ->
                if (drawableIcon != -1)
                    imgState.setImageResource(drawableIcon)
            }
            // Configura el título si está disponible, de lo contrario oculta el TextView correspondiente
            tvTitle.apply {
                setVisibleOrGone(stateData.titleText != null)
                // Text is always assigned, even when hidden, so a null title clears old text to an
                // empty string instead of keeping it.
                text = resolveText(stateData.titleText)
                setTextAppearance(this@StateView.context, stateData.titleTextAppearanceSpan)
            }
            // Configura la descripción si está disponible, de lo contrario oculta el TextView correspondiente
            tvDescription.apply {
                setVisibleOrGone(stateData.descriptionText != null)
                text = resolveText(stateData.descriptionText)
                setTextAppearance(this@StateView.context, stateData.descriptionTextAppearanceSpan)
            }
            // When a button is absent its old text is left untouched, only its visibility changes.
            stateData.btnPrimary?.let { text -> btnPrimary.text = resolveText(text.textButton) }
            btnPrimary.setVisibleOrGone(stateData.btnPrimary != null)
            stateData.btnSecondary?.let { text -> btnSecondary.text = resolveText(text.textButton) }
            btnSecondary.setVisibleOrGone(stateData.btnSecondary != null)
            btnLink.setVisibleOrGone(stateData.textLink != null)
            // A null link resolves to an empty string, matching its hidden state.
            btnLink.text = resolveText(stateData.textLink)
            // Muestra el disclaimer y configura su ícono, colores y texto si está disponible
            cvDisclaimer.setFrameVisible(stateData.disclaimer != null)
            stateData.disclaimer?.let { disclaimer ->
                icDisclaimer.setImageResource(disclaimer.icon)
                // Colors are resource ids resolved through ContextCompat, so passing an already
                // resolved ARGB value here would fail the lookup.
                icDisclaimer.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, disclaimer.iconBackgroundColor))
                cvDisclaimer.setCardBackgroundColor(ContextCompat.getColor(context, disclaimer.backgroundColor))
                tvDisclaimer.text = resolveText(disclaimer.textTitle)
            }
            // Configura el fondo de la vista con el color de fondo especificado en [stateData.backgroundColor].
            setBackgroundColor(ContextCompat.getColor(context, stateData.backgroundColor))
        }
    }

    /**
     * Configura los listeners para los botones "Acción principal" y "Acción secundaria",
     * llamando a la función `action` con el tipo de acción correspondiente al hacer clic.
     */
    fun setButtonActions(action: (ActionType) -> Unit) {
        // Configura el listener para el botón principal, llamando a la función `action` con `ActionType.PRIMARY`
        binding.btnPrimary.setDebouncedClickListener {
            // Clicks are debounced, so rapid repeated taps are not all forwarded as PRIMARY
            // actions.
            action(ActionType.PRIMARY)
        }
        // Configura el listener para el botón secundario, llamando a la función `action` con `ActionType.SECONDARY`
        binding.btnSecondary.setDebouncedClickListener {
            action(ActionType.SECONDARY)
        }
    }

    /**
     * Mismo comportamiento que [setButtonActions]: la acción recibe el botón pulsado.
     */
    fun setActionClickListener(action: (ActionType) -> Unit) = setButtonActions(action)

    /**
     * Configura los listeners para el botón "Acción enlazada",
     * llamando a la función `action` con el tipo de acción correspondiente al hacer clic.
     */
    fun setLinkAction(action: (ActionType) -> Unit) {
        binding.btnLink.setDebouncedClickListener {
            // Configura el listener para el botón enlazado, llamando a la función `action` con `ActionType.TEXT`
            action(ActionType.TEXT)
        }
    }

    /**
     * Configura las secciones resaltadas dentro del texto de descripción.
     *
     * Esta función resalta texto especificado dentro del texto completo de la descripción, dándole un color diferente.
     *
     * @param textComplete El texto completo que se mostrará en la descripción.
     * @param textHighlights Lista de textos dentro del [textComplete] que deben ser resaltados.
     * @param highlightColor Color al que se resaltará el texto dentro del [textComplete].
     * @param normalColor Color del texto original.
     * @param textStyle Estilo original del texto del [textComplete].
     */
    fun setDescriptionHighlights(
        textComplete: String,
        textHighlights: List<String>,
        highlightColor: Int,
        normalColor: Int,
        textStyle: Int
    ) {
        binding.tvDescription.apply {
            // Shows the description even if setUI hid it because descriptionText was null, so this
            // can be called after setUI to replace the text.
            showView()
            highlightTexts(
                textHighlights,
                textComplete,
                normalColor,
                highlightColor,
                textStyle
            )
        }
    }

    /**
     * Highlights parts of the link text the same way: each highlight gets [textColorSpan], a size
     * of [textSizeSpan] dp and the style [textAppearanceSpan].
     */
    fun setLinkHighlight(
        textComplete: String,
        textHighlight: List<String>,
        textColorSpan: Int,
        textSizeSpan: Int,
        textAppearanceSpan: Int
    ) {
        val spannable = SpannableStringBuilder(textComplete)
        textHighlight.forEach { highlight ->
            val start = textComplete.indexOf(highlight)
            // A highlight that is not in the text is skipped.
            if (start >= 0) {
                val end = start + highlight.length
                spannable.setSpan(TextAppearanceSpan(context, textAppearanceSpan), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColorSpan)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(AbsoluteSizeSpan(textSizeSpan, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.btnLink.showView()
        binding.btnLink.text = spannable
    }

    /**
     * Accepts either a literal String or a string resource id; any other type, including null,
     * becomes an empty string.
     */
    private fun resolveText(value: Any?): String {
        return when (value) {
            is String -> value
            is Int -> context.getString(value)
            else -> ""
        }
    }

    private fun bindViews(context: Context) {
        // In the editor every section is forced visible so the preview shows the whole layout,
        // while at runtime the view stays hidden until setUI is called.
        if (isInEditMode) {
            View.inflate(context, R.layout.item_state, this)
            binding.apply {
                // Logo en el preview
                logo.setVisibleOrGone(true)
                // Ícono de estado en el preview
                imgState.setVisibleOrGone(true)
                // Título y descripción en el preview
                tvTitle.setVisibleOrGone(true)
                // An extra copy of the layout is inflated above, but these calls act on the copy
                // held by binding.
                tvDescription.setVisibleOrGone(true)
                // Botón primario en el preview
                btnPrimary.setVisibleOrGone(true)
                // Botón secundario en el preview
                btnSecondary.setVisibleOrGone(true)
                // Texto enlazado en el preview
                btnLink.setVisibleOrGone(true)
                // Disclaimer en el preview
                cvDisclaimer.setFrameVisible(true)
            }
        } else {
            // Hides this whole view, not only its children, so nothing appears until setUI runs.
            hideView()
        }
    }
}
