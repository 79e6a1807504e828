/*
 * Plain RecyclerView holder wrapping the row view without binding any children.
 */
package app.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
