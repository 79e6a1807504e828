/*
 * Shows a fixed list of keypad entries in a RecyclerView and picks a holder class from each
 * entry's viewType. onCreateViewHolder inflates the layout for that type and posts a runnable,
 * built from the new binding and the parent, onto the new view, so it runs later on the UI thread
 * rather than during creation. onBindViewHolder then sets the icon or label and connects the click
 * to the entry's own callback. The list is only read by position and no change notifications are
 * sent, so the key set stays as it was at construction.
 */
package app.ui.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.dispatch.CarouselScrollAction
import app.dispatch.ValueBindRunnable as SingleValueBindRunnable
import app.dispatch.ValueBindRunnable
import com.dorvelor.mobile.comercios.R
import ui.binding.IconBinding
import ui.binding.KeypadValueKeyBinding

class KeypadAdapter(
    private val keys: List<KeyItem>,
) :
    RecyclerView.Adapter<KeypadAdapter.KeyHolder>() {
    override fun getItemCount(): Int = keys.size

    /**
     * Returning the entry's own viewType lets onCreateViewHolder and onBindViewHolder agree on the
     * holder for each position.
     */
    override fun getItemViewType(position: Int): Int {
        return keys[position].viewType
    }

    override fun onBindViewHolder(holder: KeyHolder, position: Int) {
        // Each cast assumes that an entry's class matches its viewType: 0 for KeySymbol, 2 for
        // KeySingleValue, anything else for KeyValue. For example, a KeyValue built with viewType
        // 0 would get a SymbolHolder here and fail the KeySymbol cast.
        if (holder is SymbolHolder) {
            (keys[position] as KeySymbol).let {
                holder.binding.icon.setImageResource(it.symbol)
                // Setting the listener on every bind replaces the one from the entry a recycled
                // holder showed before, so a click reaches only the current key.
                holder.binding.icon.setOnClickListener { _ ->
                    it.action.invoke(it.type)
                }
            }
        } else if (holder is ValueHolder) {
            (keys[position] as KeyValue).let {
                holder.binding.label.setText(it.value)
                holder.binding.label.setOnClickListener { _ ->
                    it.action.invoke(it.value)
                }
            }
        } else if (holder is SingleValueHolder) {
            (keys[position] as KeySingleValue).let {
                // The Char is converted to a String before it becomes the label.
                holder.binding.label.setText(it.value.toString())
                holder.binding.label.setOnClickListener { _ ->
                    it.action.invoke(it.value)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): KeyHolder {
        return when (viewType) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            0 -> SymbolHolder(
                IconBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_numeric_keypad_symbol_key,
                        parent,
                        false
                    )
                ).also { it.root.post(CarouselScrollAction(11, it, parent)) }
            )

            2 -> SingleValueHolder(
                KeypadValueKeyBinding.inflate(
                    LayoutInflater.from(
                        parent
                            .context
                    ), parent
                ).also {
                    // SingleValueBindRunnable is an import alias of ValueBindRunnable, so this
                    // branch and the default branch post the same runnable class with different
                    // first arguments.
                    it.root.post(
                        SingleValueBindRunnable(17, it, parent)
                    )
                }
            )

            else -> ValueHolder(
                KeypadValueKeyBinding.inflate(
                    LayoutInflater.from(
                        parent
                            .context
                    ), parent
                ).also {
                    it.root.post(
                        ValueBindRunnable(14, it, parent)
                    )
                }
            )
        }
    }

    abstract class KeyHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
    class SymbolHolder(val binding: IconBinding) : KeyHolder(binding)
    class ValueHolder(val binding: KeypadValueKeyBinding) : KeyHolder(binding)
    class SingleValueHolder(val binding: KeypadValueKeyBinding) : KeyHolder(binding)
}
