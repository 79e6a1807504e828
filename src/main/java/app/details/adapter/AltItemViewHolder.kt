/*
 * Plain RecyclerView holder that keeps the row view and adds nothing.
 */
package app.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AltItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
