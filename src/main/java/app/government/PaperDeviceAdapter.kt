/*
 * Shows paper-input devices as rows in a RecyclerView, shades the selected one and passes row taps
 * to a callback. Callers assign `devices` and `selectedDevice` and must set `onDeviceClick` before
 * the first row is bound, because onBindViewHolder reads that lateinit property. Assigning either
 * list or selection does not refresh anything here, so the caller must call a notify method
 * afterwards.
 */
package app.government

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import com.melvalor.core_app.extensions.highlightText
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.DevicesType
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.dorvelor.mobile.comercios.R
import mf.ItemDevicesBeldaNoBinding

class PaperDeviceAdapter : RecyclerView.Adapter<PaperDeviceAdapter.DeviceViewHolder>() {
    /**
     * Replaced as a whole by callers; rows are indexed straight into this list, so its size must
     * match what getItemCount last reported.
     */
    var devices: List<PaperDeviceData> = listOf()
    /**
     * Matched to rows by id only; null means no row is shaded.
     */
    var selectedDevice : PaperDeviceData? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException during
     * binding.
     */
    lateinit var onDeviceClick: (PaperDeviceData) -> Unit

    inner class DeviceViewHolder(val binding: ItemDevicesBeldaNoBinding) :
        RecyclerView.ViewHolder(binding.root){
        val context = binding.root.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_devices_paper_input, parent, false)
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return DeviceViewHolder(ItemDevicesBeldaNoBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        // Captured once per bind, so a row keeps the callback that was set when it was bound even
        // if the property is later reassigned.
        val onClick = onDeviceClick
        holder.binding.apply {
            // The currently selected device is highlighted
            val background = if (selectedDevice?.id != device.id) android.R.color.white else R.color.whisper
            // For example, with a selected device of id "7", only the row whose device id is "7"
            // gets whisper and every other row gets white.
            root.setBackgroundColor(ContextCompat.getColor(holder.context, background))
            // Only CLASIC and SMART set the icon and type text; any other type sets neither here.
            when(device.type){
                DevicesType.CLASIC -> {
                    imgDevices.setImageResource(R.drawable.ic_device_classic)
                    val typeText = holder.context.getString(R.string.item_paper_input_devices_type, DevicesType.CLASIC.text)
                    // Styles the type name where it appears inside the formatted sentence, using
                    // the given color, size value and text appearance.
                    tvDeviceType.highlightText(
                        DevicesType.CLASIC.text,
                        typeText,
                        R.color.neutral_text_strong,
                        14,
                        R.style.TextAppearance_text_preset_7
                    )

                }
                DevicesType.SMART -> {
                    imgDevices.setImageResource(R.drawable.ic_device_smart)
                    val typeText = holder.context.getString(R.string.item_paper_input_devices_type, DevicesType.SMART.text)
                    tvDeviceType.highlightText(
                        DevicesType.SMART.text,
                        typeText,
                        R.color.neutral_text_strong,
                        14,
                        R.style.TextAppearance_text_preset_7
                    )
                }
                else -> {}
            }
            // The id is also what the selection check above compares.
            tvDeviceNumber.text = holder.context.getString(R.string.item_paper_input_devices_number, device.id)
            // The click hands back the device bound at this position, not one looked up again when
            // the tap happens.
            root.setDebouncedClickListener { onClick(device) }
        }
    }
}
