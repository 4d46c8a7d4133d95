package com.belretec.messenger.support

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belretec.knowledgebase.model.ApiError
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigAdditionalItemsView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Written for ShopifyEditAdditionalProductsFragment, the subscription's add-on products screen
// (the details' "additional products" buttons open it on ModularScreenHolderActivity), and for
// ConfigAdditionalItemsView: the classes they name that are in no file (KeyValuePair in its own file), and under clear names
// (import aliases in the callers) the cases they use of switch classes (DispatchingClickListener 4,
// ViewAction 12) and of another version's launch helpers.

/** The screen's binding (layout fragment_shopify_edit_additional_products). */
class ShopifyEditAdditionalProductsBinding(
    val root: ConstraintLayout,
    val additionalLayout: ConfigAdditionalItemsView,
    val cancelButton: Button,
    val progress: NorrifenProgress,
    val saveButton: Button,
    val toolbar: LilToolbar,
)

/** The screen's "data" argument: the subscription. */
object BundleReader {
    fun readDataSerializable(args: Bundle): Serializable? = BundleCompat.getSerializable(args, "data", Serializable::class.java)
}

/** CoroutineLauncher.launchWithDefaults(scope, null, null, block, 3): scope.launch(block). */
object EditProductsLauncher {
    fun launchWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
                           block: suspend CoroutineScope.() -> Unit, flags: Int): Job = scope.launch(block = block)
}

/** The scopes the screen launches in: the view model's, and a lifecycle owner's (the view's). */
object EditProductsScopes {
    fun scopeOf(model: ViewModel): CoroutineScope = model.viewModelScope
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}

/** The add-on products the country offers (the view model's load). */
fun AdditionalProductsLoadTask(model: EditAdditionalProductsShopifyViewModel, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = { loadAdditionalProducts(model) }

/** The offered products with the subscription's picks into the list (collectAdditionalProducts). */
fun ProductsObserveTask(fragment: ShopifyEditAdditionalProductsFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.collectAdditionalProducts()
}

/** collectAdditionalProducts' collector (kind 1): each product list into the view, in the country's currency. */
class AdditionalProductsCollector(val fragment: ShopifyEditAdditionalProductsFragment, val kind: Int) : FlowCollector<CartLines?> {
    override suspend fun emit(value: CartLines?) {
        fragment.binding.additionalLayout.bind(value, fragment.viewModel.country.currencyCode)
    }
}

/** More than twelve add-ons picked: the save is refused with the limit's message. */
fun SelectionObserveTask(fragment: ShopifyEditAdditionalProductsFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.captionsFlow.collect {
        SnackbarHelper.show(fragment.requireContext(), fragment.binding.root, null,
            fragment.getString(R.string.norrifen_app_configurator_max_additional_products_error_message), MessageType.ERROR)
    }
}

/** Saved: the screen closes with RESULT_OK, so the details load the subscription again. */
fun ResultObserveTask(fragment: ShopifyEditAdditionalProductsFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.itemsFlow.collect {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}

/**
 * The screen's callbacks: 0 a tapped product (its quantity picker), 1 loading (the progress),
 * 2 an error of the load or the save (a snackbar with the server's message).
 */
class EditProductsCallback(val fragment: ShopifyEditAdditionalProductsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as AdditionalProductItem
                val picker = EditAdditionalProductsFragment()
                picker.arguments = Bundle().apply { putSerializable("ADDITIONAL_PRODUCT", item) }
                picker.show(fragment.childFragmentManager, EditAdditionalProductsFragment::class.java.simpleName)
            }
            1 -> {
                val loading = (value as Event<*>?)?.peekContent() == true
                fragment.binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
                fragment.binding.saveButton.isEnabled = !loading
            }
            else -> {
                val error = when (value) {
                    is OneShot -> value.take()
                    is Event<*> -> value.peekContent()
                    else -> value
                }
                val message = when (error) {
                    is ApiError -> error.message
                    is ErrorMessage -> error.message
                    else -> error?.toString()
                } ?: return
                SnackbarHelper.show(fragment.requireContext(), fragment.binding.root, null, message, MessageType.ERROR)
            }
        }
    }
}

/** The screen's buttons: 0 the toolbar's back and 1 cancel close it unchanged, 2 saves the picks. */
class EditProductsClickListener(val fragment: ShopifyEditAdditionalProductsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> fragment.requireActivity().finish()
            else -> fragment.viewModel.viewModelScope.launch { fragment.viewModel.submitAdditionalProducts() }
        }
    }
}

/** The category label row's binding (layout item_selectable_text). */
class ItemViewBinding(@JvmField val root: View, @JvmField val label: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemViewBinding {
            val view = inflater.inflate(R.layout.item_selectable_text, parent, false)
            return ItemViewBinding(view, view.findViewById(R.id.label))
        }
    }
}

class SelectableTextViewHolder(@JvmField val binding: ItemViewBinding) : RecyclerView.ViewHolder(binding.root)

/** DispatchingClickListener 4: a tapped category label goes to the adapter's listener. */
class CategoryTapListener(val adapter: SelectableTextAdapter, val kind: Int, val pair: KeyValuePair<*, *>) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.invoke(pair.key)
    }
}

/** ViewAction 12: once a category's products are in, the list shows from its top. */
class ProductsScrollTop(val kind: Int, val view: ConfigAdditionalItemsView) : Runnable {
    override fun run() = view.binding.rvProducts.scrollToPosition(0)
}

/** ConfigAdditionalItemsView's binding (layout config_additional_items_view). */
class ConfigAdditionalItemsViews(val root: View, val header: TextView, val rvCategories: RecyclerView, val rvProducts: RecyclerView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ConfigAdditionalItemsViews {
            val view = inflater.inflate(R.layout.config_additional_items_view, parent, true)
            val categories = view.findViewById<RecyclerView>(R.id.rvCategories)
            categories.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            val products = view.findViewById<RecyclerView>(R.id.rvProducts)
            products.layoutManager = LinearLayoutManager(parent.context)
            return ConfigAdditionalItemsViews(view, view.findViewById(R.id.header), categories, products)
        }
    }
}

/** The groups' captions (the category labels) of the offered products. */
val CartLines.categories: List<String> get() = captions

/** The offered add-on products: title, price, and the picked quantity ("monthly" or "once"). */
class AdditionalItemsAdapter(val listener: ConfigSelectionHandler, val currencyCode: CurrencyCode, val removeBottomMargin: Boolean) :
    ListAdapter<AdditionalProductItem, AdditionalItemsAdapter.Row>(object : DiffUtil.ItemCallback<AdditionalProductItem>() {
        override fun areItemsTheSame(a: AdditionalProductItem, b: AdditionalProductItem) = a.id == b.id
        override fun areContentsTheSame(a: AdditionalProductItem, b: AdditionalProductItem) = a == b
    }) {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.productTitle)
        val price: TextView = view.findViewById(R.id.productPrice)
        val quantity: TextView = view.findViewById(R.id.productQuantity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_additional_product, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.title.text = item.title
        holder.price.text = String.format(Locale.GERMANY, "%.2f %s", item.priceAfterDiscount ?: item.price ?: 0.0, currencyCode.code)
        holder.quantity.text = if (item.isSelected) context.getString(
            if (item.isOneTime == true) R.string.additional_products_picked_once else R.string.additional_products_picked_monthly,
            item.selectedQuantity ?: 0
        ) else ""
        holder.itemView.alpha = if (item.isAvailable) 1f else 0.5f
        holder.itemView.setOnClickListener { if (item.isAvailable) listener.invoke(item) }
    }
}
