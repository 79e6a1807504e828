/*
 * Sets up the amount filter inputs when a set-up event arrives, as either one net-total field or a
 * From/To pair. The event content is cast to FilterSetUpState, so content of any other non-null
 * type throws. Each branch first sets which layout groups show, then sets the range switch to
 * match, copies any preset amount in, and only then adds the text watchers and focus listeners.
 * Because the watchers are added after setText, a preset value does not reach them, so
 * enableApplyButton is called directly for it. Other state types and null content change nothing.
 */
package app.filters2

import app.ui2.HintTextFocusListener
import app.ui2.CurrencyTextWatcher
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.core_app.features.filters.FilterData
import com.dorvelor.mobile.comercios.R
import app.ui2.hideView
import app.ui2.setVisibleOrInvisible
import app.ui2.showView

class AmountObserver(private val fragments: FilterFragments): (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {

        val content: FilterSetUpState? = event.getContent() as FilterSetUpState?

        content?.let {
            when (content) {
                is FilterSetUpState.SetUpNetTotal -> {
                    // The first FilterAmount in the navigation arguments supplies the hint
                    // resource for the single field; with no such entry, hintDigits below is null.
                    val filterNetTotal = fragments.args.filtersList?.filterIsInstance(FilterData.FilterAmount::class.java)?.firstOrNull()

                    fragments.binding.apply {
                        grpAmount.showView()
                        tilFilterAmount.showView()
                        grpAmountRange.hideView()
                    }

                    val netTotal = content.netTotal
                    val hintDigits = filterNetTotal?.hintSimpleInput

                    // The switch must be unchecked here so it agrees with the single field shown
                    // above.
                    fragments.binding.apply {
                        // Use the switch to deactivate the range
                        swAmountRange.isChecked = false

                        // The stored hint is applied only when a preset amount is written, so the
                        // label and the value appear together.
                        netTotal?.let {
                            tiFilterAmount.setText(it)
                            fragments.enableApplyButton()
                            hintDigits?.let { tilFilterAmount.hint = fragments.getString(it) }
                        }

                        // The elvis branch runs only when hintDigits is null, because the let
                        // above yields a non-null Unit; the field then shows no hint and no hint
                        // animation.
                        hintDigits?.let {
                            tiFilterAmount.onFocusChangeListener =
                                HintTextFocusListener(it, tiFilterAmount, tilFilterAmount, false)
                        } ?: let {
                            tilFilterAmount.isHintEnabled = false
                            tilFilterAmount.isHintAnimationEnabled = false
                        }

                        // Add the CurrencyTextWatcher
                        tiFilterAmount.addTextChangedListener(CurrencyTextWatcher(tiFilterAmount))
                        // TextView calls watchers in the order they were added, so currency
                        // formatting runs before the apply-button watcher sees the text.
                        tiFilterAmount.addTextChangedListener(FilterAmountWatcher(fragments))
                    }
                }

                is FilterSetUpState.SetUpRangeNetTotal -> {
                    // This is the reverse of the single-amount layout: the single field is made
                    // not visible and the From/To group is shown.
                    fragments.binding.apply {
                        grpAmount.showView()
                        tilFilterAmount.setVisibleOrInvisible(false)
                        grpAmountRange.showView()
                    }

                    val fromAmount = content.rangeNetTotalFrom
                    val toAmount = content.rangeNetTotalTo

                    fragments.binding.apply {
                        // Use the switch to activate the range
                        swAmountRange.isChecked = true

                        // A From hint is set only when a preset From amount exists; with no
                        // preset, the focus listener below handles the hint.
                        fromAmount?.let {
                            tilFilterAmountStart.hint = fragments.getString(R.string.hint_filter_net_total_from)
                            tiFilterAmountStart.setText(it)
                            fragments.enableApplyButton()
                        }

                        // Add the CurrencyTextWatcher for "From" amount
                        tiFilterAmountStart.addTextChangedListener(CurrencyTextWatcher(tiFilterAmountStart))
                        // The From and To fields use separate watcher classes, FilterInputWatcher
                        // and FilterInputWatcherAlt, each added after its CurrencyTextWatcher.
                        tiFilterAmountStart.addTextChangedListener(FilterInputWatcher(fragments))
                        tiFilterAmountStart.onFocusChangeListener =
                            HintTextFocusListener(R.string.hint_filter_net_total_from, tiFilterAmountStart, tilFilterAmountStart, true)

                        toAmount?.let {
                            tilFilterAmountEnd.hint = fragments.getString(R.string.hint_filter_net_total_to)
                            tiFilterAmountEnd.setText(it)
                            fragments.enableApplyButton()
                        }

                        // Add the CurrencyTextWatcher for "To" amount
                        tiFilterAmountEnd.addTextChangedListener(CurrencyTextWatcher(tiFilterAmountEnd))
                        // The To field is set up the same way as From, with its own hint resource,
                        // from the event's rangeNetTotalTo.
                        tiFilterAmountEnd.addTextChangedListener(FilterInputWatcherAlt(fragments))
                        tiFilterAmountEnd.onFocusChangeListener =
                            HintTextFocusListener(R.string.hint_filter_net_total_to, tiFilterAmountEnd, tilFilterAmountEnd, true)
                    }
                }

                else -> {}
            }
        }
    }
}
