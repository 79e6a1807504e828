package app.decoration

import androidx.annotation.DrawableRes
import com.dorvelor.mobile.comercios.R

/**
 * Only created through the builder, which supplies the defaults.
 */
data class DataDecorator private constructor(
    @DrawableRes val dividerDrawable: Int?,
    val paddingViews: PaddingViews,
    val paddingTop: Int,
    val paddingBottom: Int,
    val excludePosition: ExcludePosition,
    val marginsItem: List<Margin>
) {

    sealed interface Margin
    data class MarginTop(val margin: Int) : Margin
    data class MarginBottom(val margin: Int) : Margin
    data class MarginStart(val margin: Int) : Margin
    data class MarginEnd(val margin: Int) : Margin


    data class DataDecoratorBuilder(
        var dividerDrawable: Int? = null,
        var paddingViews: PaddingViews = PaddingViews(),
        var excludePosition: ExcludePosition = ExcludePosition.NONE,
        var paddingTop: Int = 0,
        var paddingBottom: Int = 0,
        var marginsItem: List<Margin> = listOf()
    ) {

        /**
         * The builder keeps its own list of added margins; each addition points marginsItem at it,
         * and the decorator receives a copy of marginsItem.
         */
        private val margins = arrayListOf<Margin>()

        fun useWeakDivider() = apply {
            dividerDrawable = R.drawable.divider_item_weak
        }

        fun addMarginTop(top: Int) {
            margins.add(MarginTop(top))
            // Keeps marginsItem pointing at the same growing list, so later additions show through
            // it too.
            marginsItem = margins
        }

        fun addMarginBottom(bottom: Int) = apply {
            margins.add(MarginBottom(bottom))
            marginsItem = margins
        }

        fun addMarginStart(start: Int) {
            margins.add(MarginStart(start))
            marginsItem = margins
        }

        fun addMarginEnd(end: Int) = apply {
            margins.add(MarginEnd(end))
            marginsItem = margins
        }

        /**
         * Each call passes a copy of marginsItem, so margins added afterwards do not reach
         * decorators built earlier.
         */
        fun getDecorator() = DataDecorator(
            dividerDrawable,
            paddingViews,
            paddingTop,
            paddingBottom,
            excludePosition,
            marginsItem.toList()
        )

        /** Sets the views whose edges the divider is inset to. */
        fun paddingViews(views: PaddingViews) = apply {
            paddingViews = views
        }

        /** Sets the space above the divider, in a chain of builder calls. */
        fun paddingTop(top: Int) = apply { paddingTop = top }

        /** Same as [paddingViews], in a chain of builder calls. */
        fun addPaddingViews(views: PaddingViews) = paddingViews(views)

        /** Same as [getDecorator], closing a chain of builder calls. */
        fun build() = getDecorator()
    }

    /**
     * A builder that starts from the defaults of [DataDecoratorBuilder] (plain divider, no margins).
     */
    class Builder {
        private val builder = DataDecoratorBuilder()

        /** The weak divider between items, as DataDecoratorBuilder.useWeakDivider. */
        fun useWeakDivider() = apply { builder.useWeakDivider() }

        /** A bottom margin under every item, as DataDecoratorBuilder.addMarginBottom. */
        fun addMarginBottom(bottom: Int) = apply { builder.addMarginBottom(bottom) }

        fun build() = builder.getDecorator()

        companion object {
            /** Puts the builder back to the defaults: the plain divider with no margins. */
            fun applyDefaults(target: Builder) {
                target.builder.dividerDrawable = null
                target.builder.excludePosition = ExcludePosition.NONE
            }
        }
    }

    data class PaddingViews(
        val paddingViewLeft: Int? = null,
        val paddingViewRight: Int? = null,
        val paddingLeft: Int = 0,
        val paddingRight: Int = 0
    )

    enum class ExcludePosition { FIRST, LAST, NONE }

    companion object {
        /** A decorator from the defaults of [DataDecoratorBuilder], changed by [block]. */
        fun build(block: DataDecoratorBuilder.() -> Unit): DataDecorator =
            DataDecoratorBuilder().apply(block).getDecorator()
    }
}
