/*
 * Pager-style adapter where each page is a layout resource id, used both as the view type and as
 * the layout to inflate. submitPages has to run before binding, since it supplies the pages and
 * the lateinit finish action. Each bound page wires its close button, and a last-slide label if
 * present, to that action. The page also gets its own step indicator showing its position.
 */
package app.tutors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R

class TutorsStepperAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One recycled-view pool shared by every page's indicator list, so their radio-button views
     * can be reused across pages.
     */
    val sharedPool = RecyclerView.RecycledViewPool()


    val innerAdapter: TutorsSelectorAdapter
    var pageItems: List<Int> = emptyList()
    // Acción a ejecutar al finalizar
    lateinit var action: () -> Unit


    init {
        this.innerAdapter = TutorsSelectorAdapter()
    }

    /**
     * Replaces all pages and the finish action, then refreshes everything. For example, three
     * layouts give three pages and a step count of three.
     */
    fun submitPages(pageItem: List<Int>, action: () -> Unit) {
        this.pageItems = pageItem
        this.action = action

        innerAdapter.stepCount = pageItem.size

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = pageItems.size
    /**
     * Returning the layout id lets onCreateViewHolder inflate it directly.
     */
    override fun getItemViewType(position: Int): Int = pageItems[position]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PageViewHolder
        val view = viewHolder.itemView

        val localFinish = action

        view.findViewById<View>(R.id.btn_close).setDebouncedClickListener {localFinish()}
        view.findViewById<MaterialTextView>(R.id.tv_label)
            .also {
                // Only a label whose text matches the last-slide string also finishes the
                // tutorial.
                if (it.text == it.context.getString(R.string.txt_tutors_last_slide))
                    it.setDebouncedClickListener { localFinish() }
            }


        val recyclerView: RecyclerView? = view.findViewById(R.id.rv_stepper)
        recyclerView?.also { r ->
            r.setRecycledViewPool(sharedPool)
            r.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // A fresh indicator adapter is created on each bind. For page 2 of 4, it shows four
            // buttons with the third checked.
            r.adapter = TutorsSelectorAdapter().also { a ->
                a.stepCount = pageItems.size
                a.selectedPosition = position
            }
        }

        // Tracks the most recently bound page.
        innerAdapter.selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PageViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }


    inner class PageViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
