package app.learnmore

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.b_2
import androidx.viewpager2.widget.ViewPager2
import app.ui2.showView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvelor.mobile.comercios.R
import ui.binding.PanelBinding

class LearnMoreSheet(
    private val pages: ArrayList<LearnMoreModel>,
    private val onUnderstandButtonAction: () -> Unit = {},
    private val onOkButtonAction: (Int) -> Unit = {},
    private val onNextButtonAction: (Int) -> Unit = {}
) : BottomSheetDialogFragment() {

    companion object {
        private const val defaultIndex = 0
    }

    private lateinit var binding: PanelBinding

    // A single lazy adapter, so the page callback and the subtitle handler count the same pages.
    private val pagerAdapter by lazy { LearnMorePagerAdapter(pages) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            this.window?.apply {
                attributes?.windowAnimations = R.style.DialogAnimation
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned here, because onViewCreated and the page callback read this lateinit
        // binding.
        binding = PanelBinding.inflate(layoutInflater)
        b_2.B0(this, false, 3)
        return  binding.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let {
            val density = requireActivity().resources.displayMetrics.heightPixels
            // Sheet takes 80% of the screen height, for example 2000 px gives 1600.
            val height = (density * 0.8).toInt()

            this.binding.layout.minHeight = height

            b_2.r0(this, height)
        }

        binding.apply {
            icon.setOnClickListener { onUnderstandButtonAction() }
            // This always reports index 0, whatever page is showing.
            title.setOnClickListener { onOkButtonAction(defaultIndex) }

            subtitle.setOnClickListener {
                // With an empty page list this is -1, which no page matches.
                val lastIndex = pagerAdapter.itemCount - 1
                onNextButtonAction(lastIndex)
                if (binding.value.currentItem == lastIndex) {
                    println("LEARN MORE ====> AQUI")
                }
            }
        }

        with(binding) {
            // The callback is registered before the adapter is set, so the first page's labels get
            // set too.
            value.b(pageChangeListener)
            value.adapter = pagerAdapter
            // The tab labels are left empty; the tabs act only as page indicators.
            TabLayoutMediator(
                extra,
                value,
                { _, _ -> }
            ).a()
        }
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun c(position: Int) {
            when (position) {
                // The last page shows the closing label and hides the title. Every other page
                // shows the next label and the title.
                pagerAdapter.itemCount - 1 -> {
                    binding.subtitle.setText(getString(R.string.learn_more_tutorial_goit))
                    binding.title.visibility = View.INVISIBLE
                }
                else -> {
                    binding.subtitle.setText(getString(R.string.learn_more_tutorial_next))
                    binding.title.showView()
                }
            }
        }
    }

}
