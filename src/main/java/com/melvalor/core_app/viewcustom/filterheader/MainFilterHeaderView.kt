package com.melvalor.core_app.viewcustom.filterheader

import ui.filterheader.FilterHeaderToggle
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import databinding.ItemMainFilterHeaderBinding
import app.ui2.hideView
import app.ui2.setVisibleOrGone

class MainFilterHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the header layout becomes a child of this view as soon
     * as the property initializer runs, before init reads attributes.
     */
    internal val binding = ItemMainFilterHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var expanded = true
    private lateinit var headerText: String
    private var dropdownIcon: Drawable? = null

    init {
        bindViews(context, attrs)
    }

    /**
     * Establece el adaptador que contiene la lista de filtros.
     */
    fun setFilterData(adapterData: RecyclerView.Adapter<*>) {
        binding.recyclerView.adapter = adapterData
    }

    /**
     * Establece el texto del subheader de la vista.
     * @param headerSubText Texto a mostrar en el subheader.
     */
    fun setHeaderSubText(headerSubText: String) {
        binding.headerSubText.setVisibleOrGone(headerSubText.isNotEmpty())
        binding.headerSubText.text = headerSubText
    }

    /**
     * True while the list is hidden (collapse() sets it); FilterHeaderToggle flips it.
     */
    var isExpanded: Boolean
        get() = expanded
        set(value) {
            expanded = value
        }

    /**
     * Un toque en el encabezado ejecuta [action] (la sección de establecimientos abre su pantalla).
     */
    fun setOnHeaderClick(action: () -> Unit) {
        binding.root.setOnClickListener { action() }
    }

    /**
     * Un toque abre o cierra la lista: primero [collapseAll] cierra todos los encabezados y, si
     * esta lista estaba cerrada, se abre y se ejecuta [onOpen].
     */
    fun setOnToggle(onOpen: () -> Unit, collapseAll: () -> Unit) {
        binding.root.setOnClickListener {
            val opening = expanded
            collapseAll()
            if (opening) FilterHeaderToggle(this, onOpen, {}).invoke()
        }
    }

    /**
     * Colapsa la vista, ocultando la lista de filtros.
     */
    fun collapse() {
        binding.recyclerView.hideView()
        binding.imgDropdown.animate().rotation(0f)
        // The flag is set to true here even though the list has just been hidden; callers reading
        // expanded after collapse() see true.
        expanded = true
    }

    /**
     * Lee los atributos de la vista y aplica el texto de encabezado y el ícono.
     */
    private fun bindViews(context: Context, attrs: AttributeSet?) {
        // Obtiene los atributos de la vista
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MainFilterHeaderView)
        try {
            // Obtiene el texto de encabezado del atributo (si no se otorga se aplica un texto por defecto)
            headerText = (attributes.getString(0)
                ?: context.getString(R.string.filter_header_sale_method))
            // Obtiene el drawable de un atributo personalizado (si no se otorga por atributo, busca un drawable por defecto)
            dropdownIcon = attributes.getDrawable(1)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_core_dropdown)
        } finally {
            // Recicla los atributos una vez que ya no los necesitamos más
            attributes.recycle()
        }
        // In the layout editor a second copy of the layout is inflated into this view, while
        // binding still points at the first copy, so only the first copy receives the text and
        // icon.
        if (isInEditMode) {
            View.inflate(context, R.layout.item_main_filter_header, this)
            binding.header.text = headerText
            // The preview shows the same default string as the subheader so the editor renders a
            // non-empty second line.
            binding.headerSubText.text = context.getString(R.string.filter_header_sale_method)
            binding.imgDropdown.setImageDrawable(dropdownIcon)
        } else {
            // Aplica el texto a la vista correspondiente
            binding.header.text = headerText
            // Aplica el icono del drawable a la vista correspondiente
            binding.imgDropdown.setImageDrawable(dropdownIcon)
        }
    }
}
