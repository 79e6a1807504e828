/*
 * Builds the keypad keys and turns their presses into formatted currency text in liveData.
 * buildKeys must run first, because it creates the formatter that every handler uses. Digit keys
 * append one digit, "00" appends two, and backspace pops the last digit. Each press posts the
 * result to liveData.
 */
package app.ui.clicks

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import remoteconfig.CurrencyInputFormatter

class KeypadViewModel(private val analytics: AnalyticsTracker) : ViewModel() {

    /**
     * Assigned only in buildKeys; if a handler runs before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputCurrencyUseCase: CurrencyInputFormatter

    private val charHandler: (Char) -> Unit = {
        liveData.postValue(inputCurrencyUseCase.appendDigit(it))
    }

    /**
     * Appends each character before formatting once, so "00" adds two zeros and posts a single
     * value.
     */
    private val stringHandler: (String) -> Unit = {
        for (i in it.indices) {
            inputCurrencyUseCase.appendDigit(it[i])
        }
        liveData.postValue(inputCurrencyUseCase.format())
    }

    private val actionHandler: (KeyAction) -> Unit = {
        if (it == KeyAction.DELETE) {
            // With no digits left, the takeIf yields null, so a delete on empty input posts null
            // instead of a formatted string.
            liveData.postValue(
                inputCurrencyUseCase.digits.takeIf { digits -> digits.isNotEmpty() }?.let { digits ->
                    inputCurrencyUseCase.digits.pop()
                    inputCurrencyUseCase.format()
                }
            )
        }
    }

    /**
     * postValue delivers on the main thread, so handlers may run on any thread; if several posts
     * arrive before delivery, observers receive only the last one.
     */
    val liveData: MutableLiveData<String?> by lazy {
        MutableLiveData()
    }

    fun buildKeys(): List<KeyItem> {
        // Each call creates a new formatter and discards the digits entered before.
        inputCurrencyUseCase = CurrencyInputFormatter(10, CurrencyFormat::formatCurrency)
        return listOf(
            KeySingleValue('1', charHandler),
            KeySingleValue('2', charHandler),
            KeySingleValue('3', charHandler),
            KeySingleValue('4', charHandler),
            KeySingleValue('5', charHandler),
            KeySingleValue('6', charHandler),
            KeySingleValue('7', charHandler),
            KeySingleValue('8', charHandler),
            KeySingleValue('9', charHandler),
            KeySingleValue('0', charHandler),
            KeyValue("00", stringHandler),
            KeySymbol(R.drawable.ic_backspace, KeyAction.DELETE, actionHandler),
        )
    }

    companion object {
        private val flag = 0
    }
}
