/*
 * Shows a list of items in a dialog, with an optional search field and an optional section index
 * beside it, and hands the item the user picks to a callback. newInstance puts the list data and
 * the callback into the arguments. setDataFromArguments reads them back into searchData and
 * onItemSelected, and that must happen before onViewCreated builds the views from them. Tapping an
 * item passes the request code and the item to the callback, then closes the dialog.
 */
package app.searchindex

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvalor.core_app.adapters.searchandindex.ItemDataSearchIndex
import com.melvalor.core_app.adapters.searchandindex.SearchIndexData
import com.melvalor.core_app.dialogs.BaseDialog
import com.dorvelor.mobile.comercios.R
import databinding.FragmentSearchIndexBinding
import app.ui2.setVisibleOrGone

class SearchIndexDialog : BaseDialog(height = -1) {

    private var searchData: SearchIndexData? = null
    /**
     * As a lateinit property, reading it before setDataFromArguments has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemSelected: ((Pair<Int, ItemDataSearchIndex?>) -> Unit)
    /**
     * Created only when searchData is present.
     */
    private lateinit var indexAdapter: IndexAdapter

    override val mBinding: FragmentSearchIndexBinding get() = super.mBinding as FragmentSearchIndexBinding

    override fun getTagNameDialog(): String = "SearchIndexFragment"

    override fun getViewBinding(inflater: LayoutInflater) =
        FragmentSearchIndexBinding.inflate(inflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sets the dialog's enter and exit animation style on its window; if there is no window,
        // nothing is set.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tbIndexSearch.apply {
            isFocusable = true
            setNavigationOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // Cambiar color del texto del edittext
        val searchEditText =
            mBinding.svSearchIndex.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        // findViewById looks up the SearchView's inner text field by AppCompat's id, so the colour
        // applies to the typed query.
        searchEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.manatee))

        // With no data there is nothing to show, so the else branch closes the dialog at once.
        if (searchData != null) {
            mBinding.tbIndexSearch.title = requireContext().getString(searchData!!.title)

            // Creamos el adapter
            indexAdapter = IndexAdapter(
                filterRecyclerView = mBinding.rvSearchList,
                colorIndexTextList = searchData!!.colorTextIndex
            )

            // Built after indexAdapter, because setIndexSection writes to it. Null section entries
            // are dropped before they reach indexAdapter.
            val adapter = SearchIndexAdapter(
                sectioned = searchData!!.hasHeader,
                highlightSelected = searchData!!.isListSorted,
                searchEmptyAction = { isShow ->
                    mBinding.rvSearchList.setVisibleOrGone(!isShow)
                    mBinding.grpEmptySearch.setVisibleOrGone(isShow)
                },
                action = { item ->
                    item?.let {
                        // The request code lets one callback tell requests apart, and -1 is used
                        // if searchData is null. A null item skips this block and leaves the
                        // dialog open.
                        onItemSelected(Pair(searchData?.requestCode ?: -1, it))
                        dismissAllowingStateLoss()
                    }
                },
                setIndexSection = { result ->
                    indexAdapter.setSections(result.filterNotNull())
                }
            )
            mBinding.rvSearchList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
                // Items are set after the adapter is attached to the list.
                adapter.setItems(searchData!!.itemDataList)
            }

            mBinding.rvIndexList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = indexAdapter
                // The index column appears only when hasIndexSearch is true; otherwise it is gone
                // and takes no space.
                mBinding.rvIndexList.setVisibleOrGone(searchData!!.hasIndexSearch)
            }
            mBinding.svSearchIndex.setVisibleOrGone(searchData!!.hasSearchItem)
            // Each query change reaches the adapter's filter. When searchEmptyAction reports
            // isShow true, rvSearchList is gone and grpEmptySearch shows; false reverses this.
            mBinding.svSearchIndex.setOnQueryTextListener(
                SearchQueryListener(adapter)
            )
            // Only gaining focus calls focusSearchView; losing focus does nothing.
            mBinding.svSearchIndex.setOnQueryTextFocusChangeListener { v, hasFocus ->
                if (hasFocus) focusSearchView(v)
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun setDataFromArguments(args: Bundle) {
        searchData =
            args.getParcelable(SEARCH_DATA)
        // newInstance stores a SerializableSelection under this key, and that class is such a
        // function, so the cast succeeds for dialogs built through newInstance.
        onItemSelected = args.getSerializable(SEARCH_SELECTED) as (Pair<Int, ItemDataSearchIndex?>) -> Unit
    }

    /**
     * The callback as the arguments' Serializable: Kotlin 2 compiles lambdas without Serializable,
     * which the Bundle refuses.
     */
    private class SerializableSelection(
        // Not written out with the Bundle; it is null after the process is recreated.
        @Transient private val selected: ((Pair<Int, ItemDataSearchIndex?>) -> Unit)?
    ) : (Pair<Int, ItemDataSearchIndex?>) -> Unit, java.io.Serializable {
        /**
         * When selected is null the call does nothing, so the pick is lost, while the dialog still
         * closes.
         */
        override fun invoke(item: Pair<Int, ItemDataSearchIndex?>) {
            selected?.invoke(item)
        }
    }

    companion object Factory {

        private const val SEARCH_DATA = "SEARCH_DATA"
        private const val SEARCH_SELECTED = "SEARCH_SELECTED"

        fun newInstance(
            searchIndexData: SearchIndexData,
            selected: (Pair<Int, ItemDataSearchIndex?>) -> Unit
        ):
                SearchIndexDialog = SearchIndexDialog().apply {
            // Both keys written here are read back by setDataFromArguments.
            arguments = bundleOf(
                SEARCH_DATA to searchIndexData,
                SEARCH_SELECTED to SerializableSelection(selected)
            )
        }
    }
}
