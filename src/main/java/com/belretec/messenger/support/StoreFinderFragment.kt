/*
 * Finds stores near a zip code. The user types into a LilEditText, the view model filters
 * categories and supplies matching zip codes, and picking one starts a retailer search using the
 * radius from a SeekBar. The view is inflated by hand into CommentBinding, and its properties are
 * cast to the widget types they hold before use. Two paths reach onZipCodeSelected: a tap in the
 * zip code list writes selectedZipCode, whose collector calls it, and the text field's end
 * drawable calls it with the typed text. It then rewrites the field with change handling off,
 * hides saveButton and the keyboard, and launches the search.
 */
package com.belretec.messenger.support

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker

@AndroidEntryPoint
class StoreFinderFragment : Hilt_StoreFinderFragment() {
    private val viewModel: StoreFinderViewModel by viewModels()
    private var resultsAnimator: ValueAnimator? = null
    private var searchBarAnimator: ValueAnimator? = null
    private var zipCodeSelected = false
    lateinit var binding: CommentBinding
    private val analyticsHelper = AnalyticsTracker(2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_store_finder, container, false)

        // Looks up a view of the layout, failing with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views that are looked up but not kept still make the inflation fail, with their resource
        // name, when the layout lacks them.
        val etSearch = findRequired<LilEditText>(R.id.et_search)
        val groupCategories = findRequired<Group>(R.id.group_categories)
        val groupDealers = findRequired<Group>(R.id.group_dealers)
        val groupSearch = findRequired<Group>(R.id.group_search)
        findRequired<ImageView>(R.id.iv_header)
        val lytRadius = findRequired<ConstraintLayout>(R.id.lyt_radius)
        val mainLyt = findRequired<NestedScrollView>(R.id.main_lyt)
        findRequired<NorrifenProgress>(R.id.progress)
        val rvCategories = findRequired<RecyclerView>(R.id.rv_categories)
        val rvDealers = findRequired<RecyclerView>(R.id.rv_dealers)
        val rvResults = findRequired<RecyclerView>(R.id.rv_results)
        val seekbarRadius = findRequired<SeekBar>(R.id.seekbar_radius)
        val toolbar = findRequired<LilToolbar>(R.id.toolbar)
        findRequired<TextView>(R.id.tv_category_header)
        findRequired<TextView>(R.id.tv_dealer_header)
        val tvRadius = findRequired<TextView>(R.id.tv_radius)
        findRequired<TextView>(R.id.tv_search_result_header)
        findRequired<TextView>(R.id.tv_title)
        findRequired<View>(R.id.view_bg_search)

        // The root must be a LinearLayout, or this cast throws. The method returns that root as
        // binding.view.
        binding = CommentBinding(
            view as LinearLayout, etSearch, groupCategories,
            groupDealers, groupSearch, lytRadius, mainLyt, rvCategories,
            rvDealers, rvResults, seekbarRadius, toolbar, tvRadius
        )
        return binding.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On every layout pass, a search bar animation that is still running is cancelled and
        // stays at its current value.
        binding.view.viewTreeObserver.addOnGlobalLayoutListener {
            searchBarAnimator?.takeIf { it.isRunning }?.cancel()
        }
        (binding.thankYouLabel as LilToolbar).setLeftClickListener { requireParentFragment().parentFragmentManager.popBackStack() }
        (binding.cancelButton as LilEditText).textChangeListener = { text -> viewModel.filterCategories(text) }
        (binding.cancelButton as LilEditText).validator = { _, text -> text.isNotEmpty() }
        (binding.savedCommentDivider as TextView).text = getString(R.string.norrifen_app_storefinder_radius_value, 1)
        (binding.savedCommentLabel as SeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // SeekBar progress starts at 0, so the shown radius is progress + 1: progress 0 shows
            // 1 and progress 9 shows 10. onZipCodeSelected adds the same 1 for the search, so the
            // label and the search agree.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                (binding.savedCommentDivider as TextView).text = getString(R.string.norrifen_app_storefinder_radius_value, progress + 1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        (binding.cancelButton as LilEditText).setOnDrawableEndClickListener {
            // Blank text does nothing. Otherwise the typed text becomes a ZipCode with a null
            // country code.
            val text = (binding.cancelButton as LilEditText).text.toString()
            if (text.isNotEmpty()) onZipCodeSelected(ZipCode(zip_code = text, country_code = null))
        }
        // The zip codes found for the typed text list in rv_results (the search group); a picked one is
        // searched around. The found categories list in rv_categories, a category's retailers in rv_dealers.
        (binding.manageCommentLabel as RecyclerView).adapter = ZipCodeAdapter { zipCode -> viewModel.selectedZipCode.value = zipCode }
        (binding.commentEditText as RecyclerView).adapter = StoreCategoryAdapter { category -> viewModel.selectCategory(category) }
        (binding.progressBar as RecyclerView).adapter = StoreRetailerAdapter { retailer -> viewModel.selectRetailer(retailer) }
        // These collectors run in the view lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collect { ((binding.commentEditText as RecyclerView).adapter as StoreCategoryAdapter).submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchKeywordFlow.collect { zipCodes ->
                ((binding.manageCommentLabel as RecyclerView).adapter as ZipCodeAdapter).submitList(zipCodes.orEmpty())
                // Null and empty results both hide saveButton, and a null result gives the list an
                // empty list.
                binding.saveButton.visibility = if (zipCodes.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Null means nothing has been picked yet and is ignored. A tap in the zip code list
            // only writes this value, so a list pick reaches onZipCodeSelected through this
            // collector.
            viewModel.selectedZipCode.collect { zipCode -> zipCode?.let { onZipCodeSelected(it) } }
        }
        // The picked category's retailers, and a tapped retailer's stores (or web shop).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.retailers.collect { ((binding.progressBar as RecyclerView).adapter as StoreRetailerAdapter).submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.openedRetailers.collect { openRetailer(it) } }
    }

    private fun onZipCodeSelected(code: ZipCode) {
        // The event is logged on both paths, the list pick and the end-drawable click.
        EventTracker.trackEvent("storefinder_zip_code_entered", "46j1fa", null)
        // Setting the text programmatically must not trigger the text change handling
        (binding.cancelButton as LilEditText).enable = false
        (binding.cancelButton as LilEditText).setText(code.zip_code)
        (binding.cancelButton as LilEditText).enable = true
        // Once a code is chosen, saveButton is hidden together with the suggestions it follows.
        binding.saveButton.visibility = View.GONE
        // With no attached context the drawable is null, and the field's end drawable is set to
        // null.
        val drawable: Drawable? = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_search) }
        (binding.cancelButton as LilEditText).setDrawableEnd(drawable)
        val model = viewModel
        // The radius is read when the code is picked; for example, progress 4 searches with a
        // radius of 5.
        val radius = (binding.savedCommentLabel as SeekBar).progress + 1
        // Launched in viewModelScope, so the search outlives this view and is cancelled only when
        // the view model is cleared.
        model.viewModelScope.launch { model.searchRetailers(code, radius) }
        (binding.cancelButton as LilEditText).editTextView.setSelection((binding.cancelButton as LilEditText).text.length)
        (binding.cancelButton as LilEditText).editTextView.clearFocus()
        // Focus is cleared and the keyboard hidden. If the system service is not an
        // InputMethodManager, the as? cast yields null and the hide is skipped.
        val inputMethodManager = (binding.cancelButton as LilEditText).context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow((binding.cancelButton as LilEditText).windowToken, 0)
        zipCodeSelected = true
    }
}
