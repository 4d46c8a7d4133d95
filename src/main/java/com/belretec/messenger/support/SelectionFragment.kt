/*
 * Shows a bottom sheet for choosing how many of one design to take, capped by a maximum that each
 * subclass computes. onCreateView builds the ListItemHolder binding and throws with the missing
 * view's resource name if a lookup fails. onViewCreated reads the "design" argument, derives
 * maxQuantity and a starting quantity of at least 1, draws the views, and attaches one listener
 * class to minus, plus, confirm and remove, told apart by index. updateQuantityViews redraws the
 * subtitle, the count and the button states from selectedQuantity and maxQuantity, so the views
 * show a new count only after it runs.
 */
package com.belretec.messenger.support

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.CounterClickListener as SelectionClickListener
import com.norrifen.app.android.lillydoonamesfinderapp.R

internal abstract class SelectionFragment : BottomSheetBase() {
   /**
    * Upper bound for selectedQuantity. It is 0 when no design argument was supplied.
    */
   var maxQuantity: Int = 0
   var selection: DesignSelectionItem? = null
   var selectedQuantity: Int = 0
   lateinit var binding: ListItemHolder

   /**
    * Example: with selectedQuantity 0 and maxQuantity 3, minus is grey and disabled while plus is
    * black and enabled. With 3 of 3, plus is disabled instead.
    */
   fun updateQuantityViews() {
      val binding = binding
      val s: String = requireContext().getString(
         R.string.norrifen_app_configurator_quantity_picker_designs_subtitle,
         selectedQuantity, maxQuantity
      )
      binding.titleText.text = s
      binding.timeText.text = selectedQuantity.toString()
      val minusIcon: ImageView = binding.leftIcon
      if (selectedQuantity == 0) {
         ImageViewTintHelper.setImageTintList(minusIcon, ColorStateList.valueOf(Color.parseColor("#BFBFBF")))
         minusIcon.isEnabled = false
      } else {
         ImageViewTintHelper.setImageTintList(minusIcon, ColorStateList.valueOf(Color.parseColor("#000000")))
         minusIcon.isEnabled = true
      }

      val plusIcon: ImageView = binding.rightIcon
      // The test is strictly less-than, so reaching the maximum disables plus.
      if (selectedQuantity < maxQuantity) {
         ImageViewTintHelper.setImageTintList(plusIcon, ColorStateList.valueOf(Color.parseColor("#000000")))
         plusIcon.isEnabled = true
      } else {
         ImageViewTintHelper.setImageTintList(plusIcon, ColorStateList.valueOf(Color.parseColor("#BFBFBF")))
         plusIcon.isEnabled = false
      }

      // An unavailable design can never be increased
      if (selection?.variant?.available != true) {
         ImageViewTintHelper.setImageTintList(plusIcon, ColorStateList.valueOf(Color.parseColor("#BFBFBF")))
         plusIcon.isEnabled = false
      }
   }

   /**
    * Uses the same pattern as the other screens: id always names the last view looked up, so a
    * missing view is reported by its resource name.
    */
   final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val view: View = inflater.inflate(R.layout.fragment_bottom_design_picker, container, false)
      var id: Int = R.id.closeBtn
      run {
         ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
         id = R.id.confirmBtn
         val confirmBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
         id = R.id.description
         val description = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
         id = R.id.minusBtn
         val minusBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
         id = R.id.plusBtn
         val plusBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
         id = R.id.productName
         val productName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
         id = R.id.qtyNumber
         val qtyNumber = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
         id = R.id.removeBtn
         val removeBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
         val rootLayout = view as RelativeLayout
         binding = ListItemHolder(rootLayout, confirmBtn, description, minusBtn, plusBtn, productName, qtyNumber, removeBtn, 0)
         return rootLayout
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
   }

   final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      val args: Bundle? = arguments
      if (args != null) {
         // From API 33 the typed getSerializable is used. Older versions use the untyped call with
         // a safe cast, so a value of another type leaves selection null.
         selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("design", DesignSelectionItem::class.java)
         } else {
            @Suppress("DEPRECATION")
            args.getSerializable("design") as? DesignSelectionItem
         }
      }

      val item: DesignSelectionItem? = selection
      // computeMaxQuantity is only called with a non-null item.
      maxQuantity = if (item != null) computeMaxQuantity(item) else 0
      val current: DesignSelectionItem? = selection
      selectedQuantity = if (current != null) current.selectedQuantity else 0
      binding.subtitleText.text = current?.variant?.design
      // A stored quantity of 0 opens as 1. With no design, this yields 1 against a maximum of 0,
      // which leaves plus disabled and minus enabled.
      if (selectedQuantity == 0) {
         selectedQuantity = 1
      }

      updateQuantityViews()
      binding.leftIcon.setOnClickListener(SelectionClickListener(this, 0))
      binding.rightIcon.setOnClickListener(SelectionClickListener(this, 1))
      binding.primaryButton.setOnClickListener(SelectionClickListener(this, 2))
      binding.secondaryButton.setOnClickListener(SelectionClickListener(this, 3))
   }

   /**
    * Called once from onViewCreated with the design from the arguments. The result bounds the plus
    * button.
    */
   abstract fun computeMaxQuantity(item: DesignSelectionItem): Int

   /**
    * The item parameter is nullable, so implementations must handle a missing selection.
    */
   abstract fun onQuantityChanged(newQuantity: Int, item: DesignSelectionItem?)
}
