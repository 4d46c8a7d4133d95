/*
 * Bottom sheet for choosing how many of one product size to take, with subclasses supplying the
 * confirm action and the quantity-limit hook. onCreate reads the fragment arguments into the
 * product fields, onCreateView builds a ListItemHolder from the popup layout, and onViewCreated
 * seeds the display and wires the buttons. The quantity field is shared state: setQuantity writes
 * it and sets the minus icon, then updateQuantityControls reads it to set the plus icon and title,
 * and onViewCreated calls them in that order.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import java.io.Serializable
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.PickerRemoveListener as DispatchClickListener

public abstract class ProductQuantityPickerFragment : BottomSheetBase() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    public lateinit var binding: ListItemHolder

    public var productId: Int = 0

    public var productType: ShopifyMainProductType = ShopifyMainProductType.DIAPERS

    public var quantity: Int = 0

    public var size: Int = 0

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments every field keeps its default: id 0, DIAPERS, quantity 0 and size 0.
        val arguments = getArguments()
        if (arguments != null) {
            productId = arguments.getInt("PRODUCT_ID")

            val productType: ShopifyMainProductType?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val serializable: Serializable? = arguments.getSerializable("PRODUCT_TYPE", ShopifyMainProductType::class.java)
                productType = serializable as? ShopifyMainProductType
            } else {
                val deprecatedSerializable: Serializable? = arguments.getSerializable("PRODUCT_TYPE")
                productType = deprecatedSerializable as? ShopifyMainProductType
            }

            // A null type falls back to DIAPERS, the same as the field's default.
            this.productType = productType ?: ShopifyMainProductType.DIAPERS
            quantity = arguments.getInt("QUANTITY")
            size = arguments.getInt("SIZE")
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_product_picker_pop_up, container, false)

        // Id of the first required view that could not be found
        var missingId = R.id.closeBtn
        // Each lookup runs only after the previous one succeeded, and missingId is first moved to
        // the next view's id, so on failure it names the first view not found; for example, if
        // plusBtn is absent the message names plusBtn.
        val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.closeBtn)
        if (closeBtn != null) {
            missingId = R.id.confirmBtn
            val confirmBtn = ViewBindings.findChildViewById<Button>(view, R.id.confirmBtn)
            if (confirmBtn != null) {
                missingId = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description != null) {
                    missingId = R.id.minusBtn
                    val minusBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.minusBtn)
                    if (minusBtn != null) {
                        missingId = R.id.plusBtn
                        val plusBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.plusBtn)
                        if (plusBtn != null) {
                            missingId = R.id.productName
                            val productName = ViewBindings.findChildViewById<TextView>(view, R.id.productName)
                            if (productName != null) {
                                missingId = R.id.qtyNumber
                                val qtyNumber = ViewBindings.findChildViewById<TextView>(view, R.id.qtyNumber)
                                if (qtyNumber != null) {
                                    missingId = R.id.removeBtn
                                    val removeBtn = ViewBindings.findChildViewById<Button>(view, R.id.removeBtn)
                                    if (removeBtn != null) {
                                        // The layout's root must be a RelativeLayout, otherwise
                                        // this cast throws.
                                        val root = view as RelativeLayout
                                        binding = ListItemHolder(
                                            root,
                                            confirmBtn,
                                            description,
                                            minusBtn,
                                            plusBtn,
                                            productName,
                                            qtyNumber,
                                            removeBtn,
                                            1
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the exception point
        // at the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A quantity of 0, whether unset or passed as 0, is shown as 1, so the sheet never opens
        // at zero.
        if (quantity == 0) {
            quantity = 1
        }

        // DIAPERS and DIAPERS_GREEN share one label, as do PANTS and PANTS_GREEN; for example,
        // PANTS_GREEN with size 4 gives the pants string followed by " N° 4".
        val productTypeJsonId = when (productType) {
            ShopifyMainProductType.DIAPERS,
            ShopifyMainProductType.DIAPERS_GREEN -> getResources().getString(R.string.diapers)
            ShopifyMainProductType.PANTS,
            ShopifyMainProductType.PANTS_GREEN -> getResources().getString(R.string.pants)
        }

        val subtitle = productTypeJsonId + " N° " + size
        binding.subtitleText.setText(subtitle)

        // setQuantity must run first, because updateQuantityControls reads the quantity field that
        // it writes.
        setQuantity(quantity)
        updateQuantityControls()

        binding.rightIcon.setOnClickListener(QuantityClickListener(binding, this, 0))
        binding.leftIcon.setOnClickListener(QuantityClickListener(binding, this, 1))
        binding.secondaryButton.setOnClickListener(DispatchClickListener(14, this))
        binding.primaryButton.setOnClickListener(QuantityClickListener(this, binding))
    }

    // Its JVM name stands apart from the quantity property's setter, which has the same signature.
    @JvmName("showQuantity")
    public final fun setQuantity(q: Int) {
        // Shows the number, stores it, and disables the minus icon only at 0; for example, q = 1
        // leaves it enabled.
        binding.timeText.setText(q.toString())
        quantity = q
        val atMin = q == 0
        binding.leftIcon.setImageResource(if (atMin) R.drawable.ic_minus_disabled else R.drawable.ic_minus_enabled)
        binding.leftIcon.setEnabled(!atMin)
    }

    public final fun updateQuantityControls() {
        // q is captured before the limit hook runs, so the plus icon reflects the quantity as it
        // was, while the title below reads the field after the hook.
        val q = quantity
        updateQuantityLimit()
        // 6 is the fixed upper bound: at 6 or more the plus icon is disabled, so 5 keeps it
        // enabled and 6 turns it off.
        val atMax = q >= 6
        binding.rightIcon.setImageResource(if (atMax) R.drawable.ic_plus_disabled else R.drawable.ic_plus_enabled)
        binding.rightIcon.setEnabled(!atMax)
        binding.titleText.setText(
            getResources().getString(
                R.string.norrifen_app_configurator_quantity_picker_sizes_subtitle,
                quantity,
                // The limit hook runs again before the maximum is shown
                updateQuantityLimit().let { 6.toString() }
            )
        )
    }

    /**
     * Implemented by subclasses, which receive the product id, type and size taken from the
     * arguments.
     */
    public abstract fun onProductConfirmed(productId: Int, productType: ShopifyMainProductType, size: Int)

    /**
     * Called twice per updateQuantityControls: once before the plus icon is set and again while
     * the title is built.
     */
    public abstract fun updateQuantityLimit()
}
