/*
 * Shows the tutorial pages in a bottom sheet with a ViewPager2, a TabLayout indicator and a next
 * button, and reports taps to the constructor callbacks. onViewCreated sizes the sheet to 80% of
 * the screen height, wires the clicks, registers pageChangeListener, then sets the adapter and
 * attaches the TabLayoutMediator. The next button and the listener both use pagerAdapter.itemCount
 * to find the last page. binding is assigned in onCreateView, and the clicks and listener need it.
 */
package app.learnmore

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.ui2.expandSheet
import app.ui2.setUpSheet
import app.ui2.showView
import com.google.android.material.button.MaterialButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvelor.mobile.comercios.R
import ui.binding.PanelBinding

/**
 * All three callbacks default to no-ops. onOkButtonAction always receives 0. onNextButtonAction
 * receives the index after the current page.
 */
class LearnMoreSheet(
    private val pages: ArrayList<LearnMoreModel>,
    val onUnderstandButtonAction: () -> Unit = {},
    val onOkButtonAction: (Int) -> Unit = {},
    val onNextButtonAction: (Int) -> Unit = {}
) : BottomSheetDialogFragment() {

    companion object {
        /**
         * Index passed to onOkButtonAction when the title is tapped.
         */
        private const val defaultIndex = 0
    }

    /** The framework's re-creation (a rotation, a restored process): the pages and actions aren't kept, so it closes. */
    constructor() : this(arrayListOf())

    lateinit var binding: PanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Built once on first use and shared by the pager, the next button and the page listener.
    val pagerAdapter by lazy { LearnMorePagerAdapter(pages) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            this.window?.apply {
                // window can be null here, in which case the safe calls skip the animation style.
                attributes?.windowAnimations = R.style.DialogAnimation
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PanelBinding.inflate(layoutInflater)
        setUpSheet()
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let {
            // Despite its name, this holds the screen height in pixels. For example, 2000 px gives
            // a minimum height of 1600.
            val density = requireActivity().resources.displayMetrics.heightPixels
            val height = (density * 0.8).toInt()

            this.binding.layout.minHeight = height

            expandSheet(height)
        }

        binding.apply {
            image.setOnClickListener { onUnderstandButtonAction() }
            title.setOnClickListener { onOkButtonAction(defaultIndex) }

            next.setOnClickListener {
                // With 3 pages, lastIndex is 2. On page 1 the callback gets 2 and the pager moves
                // to page 2. On page 2 the callback gets 3 and the pager stays put.
                val lastIndex = pagerAdapter.itemCount - 1
                val currentIndex = (binding.viewPagerSales as ViewPager2).currentItem
                onNextButtonAction(currentIndex + 1)
                if (currentIndex == lastIndex) {
                    println("LEARN MORE ====> AQUI")
                } else if (currentIndex < lastIndex) {
                    (binding.viewPagerSales as ViewPager2).currentItem = currentIndex + 1
                }
            }
        }

        with(binding) {
            (viewPagerSales as ViewPager2).registerOnPageChangeCallback(pageChangeListener)
            (viewPagerSales as ViewPager2).adapter = pagerAdapter
            // The empty configurator gives tabs no text or icon. attach keeps the tab count and
            // selection in step with the pager's adapter.
            TabLayoutMediator(
                walletDotsIndicator as TabLayout,
                viewPagerSales as ViewPager2,
                { _, _ -> }
            ).attach()
        }
    }

    // A property initializer runs during construction, so the listener exists before onViewCreated
    // registers it.
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                // On the last page, the button shows learn_more_tutorial_goit and the title is
                // hidden but keeps its space. Other pages restore the next label and show the
                // title. With no pages this branch is -1 and never matches.
                pagerAdapter.itemCount - 1 -> {
                    (binding.next as MaterialButton).setText(getString(R.string.learn_more_tutorial_goit))
                    binding.title.visibility = View.INVISIBLE
                }
                else -> {
                    (binding.next as MaterialButton).setText(getString(R.string.learn_more_tutorial_next))
                    binding.title.showView()
                }
            }
        }
    }

}
