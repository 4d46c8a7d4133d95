/*
 * Shows a bottom sheet where the user sets how many units of one additional product to add, with a
 * monthly and a one-time option, and then confirms or removes it. onCreateView inflates the
 * layout, checks each required child view in turn and builds the binding from them. onViewCreated
 * reads the product from the arguments, fills the labels and wires the buttons. The chosen
 * quantity lives in a local variable captured by the click listeners, and every change goes
 * through updateQuantity, which redraws the count, the button states and both price totals.
 * Subclasses supply currencyCode and receive the final choice through onSelectionChanged just
 * before the sheet is dismissed.
 */
package com.belretec.messenger.support

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyAdditionalItemType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toShopifyAdditionalItemType
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.belretec.messenger.support.ProductPickerBinding as CommentBinding

/**
 * A subclass must provide currencyCode and handle onSelectionChanged. binding exists only after
 * onCreateView succeeds, so onViewCreated and updateQuantity must not run before it.
 */
abstract class BottomProductPickerFragment :
    BaseBottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, after every required view was found; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CommentBinding
    /**
     * Read from the ADDITIONAL_PRODUCT argument in onViewCreated. It stays null when the argument
     * is absent or of another type, and then confirm and remove only dismiss the sheet.
     */
    var additionalProduct: AdditionalProductItem? = null

    /**
     * Unit prices copied from the product in onViewCreated, or 0.0 when there is no product;
     * updateQuantity multiplies each one by the quantity, e.g. 4.5 × 3 gives 13.5.
     */
    var originalPrice: Double = 0.0
    var discountedPrice: Double = 0.0
    /**
     * Called when the user confirms, with the current quantity and isSelected = quantity > 0, or
     * removes, with quantity 0 and false; in both cases it runs before dismiss.
     */
    abstract fun onSelectionChanged(item: AdditionalProductItem, quantity: Int, isSelected: Boolean)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root is cast to RelativeLayout further
        // down, so the layout's root must be of that type.
        val view = inflater.inflate(R.layout.fragment_bottom_product_picker, container, false)
        // Id of the view that is checked; reported if it is missing
        var missingId = R.id.closeBtn
        // Each nested step stores the next id in missingId before it looks that view up, so a null
        // result falls through to the throw naming that view. closeBtn and divider are only
        // checked for presence and are not passed to the binding.
        if ((ViewBindings.findChildViewById(view, R.id.closeBtn) as ImageView?) != null) {
            missingId = R.id.confirmBtn
            val confirmBtn = ViewBindings.findChildViewById(view, R.id.confirmBtn) as Button?
            if (confirmBtn != null) {
                missingId = R.id.divider
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                    missingId = R.id.iv_more_info
                    val ivMoreInfo = ViewBindings.findChildViewById(view, R.id.iv_more_info) as ImageView?
                    if (ivMoreInfo != null) {
                        missingId = R.id.minusBtn
                        val minusBtn = ViewBindings.findChildViewById(view, R.id.minusBtn) as ImageView?
                        if (minusBtn != null) {
                            missingId = R.id.newPrice
                            val newPrice = ViewBindings.findChildViewById(view, R.id.newPrice) as TextView?
                            if (newPrice != null) {
                                missingId = R.id.oldPrice
                                val oldPrice = ViewBindings.findChildViewById(view, R.id.oldPrice) as TextView?
                                if (oldPrice != null) {
                                    missingId = R.id.plusBtn
                                    val plusBtn = ViewBindings.findChildViewById(view, R.id.plusBtn) as ImageView?
                                    if (plusBtn != null) {
                                        missingId = R.id.productName
                                        val productName =
                                            ViewBindings.findChildViewById(view, R.id.productName) as TextView?
                                        if (productName != null) {
                                            missingId = R.id.qtyNumber
                                            val qtyNumber =
                                                ViewBindings.findChildViewById(view, R.id.qtyNumber) as TextView?
                                            if (qtyNumber != null) {
                                                missingId = R.id.rb_monthly
                                                val rbMonthly =
                                                    ViewBindings.findChildViewById(view, R.id.rb_monthly) as RadioButton?
                                                if (rbMonthly != null) {
                                                    missingId = R.id.rb_once
                                                    val rbOnce =
                                                        ViewBindings.findChildViewById(view, R.id.rb_once) as RadioButton?
                                                    if (rbOnce != null) {
                                                        missingId = R.id.removeBtn
                                                        val removeBtn =
                                                            ViewBindings.findChildViewById(view, R.id.removeBtn) as Button?
                                                        if (removeBtn != null) {
                                                            // The radio group is only checked for presence; the
                                                            // two radio buttons found above are what go into the
                                                            // binding.
                                                            missingId = R.id.rg_subscription_type
                                                            if ((ViewBindings.findChildViewById(
                                                                    view,
                                                                    R.id.rg_subscription_type
                                                                ) as RadioGroup?) != null
                                                            ) {
                                                                // Throws ClassCastException if the layout's root is
                                                                // another view type.
                                                                val root = view as RelativeLayout
                                                                val tvMoreInfo = ViewBindings.findChildViewById(
                                                                    view,
                                                                    R.id.tv_more_info
                                                                ) as TextView?
                                                                if (tvMoreInfo != null) {
                                                                    // Arguments must follow the binding constructor's
                                                                    // order; swapping two views of the same type would
                                                                    // still compile but wire the wrong widget.
                                                                    binding = CommentBinding(
                                                                        root, confirmBtn, ivMoreInfo, minusBtn,
                                                                        newPrice, oldPrice, plusBtn, productName,
                                                                        qtyNumber, rbMonthly, rbOnce, removeBtn,
                                                                        tvMoreInfo
                                                                    )
                                                                    return root
                                                                }
                                                                missingId = R.id.tv_more_info
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From Android 13 (TIRAMISU) the typed getSerializable overload is used; older versions
        // use the untyped call with a safe cast, so a value of another type gives null.
        additionalProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
            "ADDITIONAL_PRODUCT",
            AdditionalProductItem::class.java
        ) else {
            arguments?.getSerializable("ADDITIONAL_PRODUCT") as? AdditionalProductItem
        }

        // Null when the product or its product_type is missing, and null never equals
        // INCONTINENCE, so the two info views then stay visible.
        val currentProductType =
            additionalProduct?.product?.product_type?.toShopifyAdditionalItemType()
        val modelByType = ShopifyAdditionalItemType.INCONTINENCE
        // For INCONTINENCE products both views that open the product info sheet are hidden.
        if (currentProductType == modelByType) {
            binding.thankYouLabel.isVisible = false
            binding.savedIcon.isVisible = false
        }
        // Each time the dialog is shown, the sheet opens fully expanded instead of at its
        // collapsed peek height.
        dialog?.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The label is the option title plus a trailing space, followed by the explanation. Only
        // the explanation gets the captionGray span, so the title keeps the view's own text color.
        binding.manageCommentLabel.text =
            SpannableStringBuilder("${getString(R.string.norrifen_app_configurator_step3_add_monthly)} ").apply {
                val text1 =
                    getString(R.string.norrifen_app_configurator_step3_add_monthly_explanation)
                val smallText = SpannableString(text1)
                smallText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.captionGray)),
                    0,
                    text1.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                append(smallText)
            }

        // Same construction as above, for the one-time option.
        binding.savedCommentLabel.text =
            SpannableStringBuilder("${getString(R.string.norrifen_app_configurator_step3_add_once)} ").apply {
                val text1 =
                    getString(R.string.norrifen_app_configurator_step3_add_once_explanation)
                val smallText = SpannableString(text1)
                smallText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.captionGray)),
                    0,
                    text1.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                append(smallText)
            }
        // Both open the product info sheet for the product that is current when clicked; with no
        // product, the SKU_ID argument is empty.
        binding.thankYouLabel.setOnClickListener { showProductFragment(additionalProduct) }
        binding.savedIcon.setOnClickListener { showProductFragment(additionalProduct) }
        // Shared by the decrement, increment, confirm and remove listeners below; it is set again
        // from the product on every onViewCreated.
        var quantity = additionalProduct?.selectedQuantity ?: 0
        originalPrice = additionalProduct?.price ?: 0.0
        discountedPrice = additionalProduct?.priceAfterDiscount ?: 0.0
        // A null isOneTime checks neither option, true checks only savedCommentLabel and false
        // checks only manageCommentLabel.
        binding.manageCommentLabel.isChecked = additionalProduct?.isOneTime == false
        binding.savedCommentLabel.isChecked = additionalProduct?.isOneTime == true
        binding.expandableButtonContainer.text =
            additionalProduct?.title
        // A product with no saved quantity opens at 1; e.g. a selectedQuantity of 0 or null shows
        // 1, and 5 shows 5.
        if (quantity == 0) {
            quantity = 1
        }
        updateQuantity(quantity)
        // Decrements while the quantity is at least 1; at 0 updateQuantity disables this button,
        // so the quantity never goes negative.
        binding.expandArrow.setOnClickListener {
            if (quantity >= 1) {
                quantity -= 1
                updateQuantity(quantity)
            }
        }
        // Increments while the quantity is below 12; at 12 updateQuantity disables this button,
        // which keeps the value within 0..12.
        binding.commentContainer.setOnClickListener {
            if (quantity < 12) {
                quantity += 1
                updateQuantity(quantity)
            }
        }

        // Reports the current quantity, so confirming at 0 reports isSelected false. The sheet
        // closes even when no product was loaded.
        binding.rootView.setOnClickListener {
            additionalProduct?.let { item ->
                onSelectionChanged(item = item, quantity = quantity, isSelected = quantity > 0)
            }
            dismiss()
        }
        // Always reports quantity 0 and not selected, whatever the current count is.
        binding.savedCommentDivider.setOnClickListener {
            additionalProduct?.let { item ->
                onSelectionChanged(item = item, quantity = 0, isSelected = false)
            }
            dismiss()
        }
    }

    /**
     * Redraws the count, both step buttons and both totals for quantity; it must be called after
     * each change, because nothing else refreshes these views. E.g. 0 disables expandArrow, 12
     * disables commentContainer, and 1 to 11 enables both.
     */
    fun updateQuantity(quantity: Int) {
        // Update quantity text
        binding.commentEditText.text = quantity.toString()
        // Update tint color of arrows based on quantity
        binding.expandArrow.let { btn ->
            if (quantity == 0) {
                ImageViewCompat.setImageTintList(btn, ColorStateList.valueOf(Color.parseColor("#BFBFBF"))) // gray
                btn.isEnabled = false
            } else {
                ImageViewCompat.setImageTintList(btn, ColorStateList.valueOf(Color.parseColor("#000000"))) // black
                btn.isEnabled = true
            }
        }

        binding.commentContainer.let { btn ->
            if (quantity < 12) {
                ImageViewCompat.setImageTintList(btn, ColorStateList.valueOf(Color.parseColor("#000000"))) // black
                btn.isEnabled = true
            } else {
                ImageViewCompat.setImageTintList(btn, ColorStateList.valueOf(Color.parseColor("#BFBFBF"))) // gray
                btn.isEnabled = false
            }
        }
        // Calculate and display new price
        // Update price display
        binding.saveButton.isVisible = (originalPrice * quantity) > 0
        // saveButton shows the full total and is hidden when that total is 0, e.g. for a zero
        // price or quantity 0. cancelButton shows the discounted total, so prices 10.0 and 8.0 at
        // quantity 2 show 20.0 and 16.0 in currencyCode.
        binding.saveButton.text = (originalPrice * quantity).formatCurrencyPrice(currencyCode)
        // The flag is OR-ed into the existing paint flags, so the other flags stay set and
        // repeated calls leave the strike-through unchanged.
        binding.saveButton.paintFlags = binding.saveButton.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.cancelButton.text =
            (discountedPrice * quantity).formatCurrencyPrice(currencyCode)
    }

    /**
     * Opens ProductInfoWebFragment on the parent fragment manager, with the product id stored
     * under SKU_ID.
     */
    fun showProductFragment(item: AdditionalProductItem?) {
        // A null item or a null id both give an empty string, so the argument is always present.
        val productData = item?.id.orEmpty()

        val bundle = Bundle()
        bundle.putString("SKU_ID", productData)
        ProductInfoWebFragment()
            .apply {
                arguments = bundle
            }
            .show(parentFragmentManager, "bottomProductFragment")
    }

    /**
     * Currency used to format both totals; every updateQuantity call reads it, including the first
     * one from onViewCreated.
     */
    abstract val currencyCode: CurrencyCode
}
