package com.belretec.messenger.support

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.CoroutineScope

// Written for InnovationClubNewIdeaFragment (the innovation club's idea and bug-report form): under the
// names its file gives them (import aliases there), the cases it uses of switch classes that can't
// compile yet (FactoryDispatcher 12/13, ViewModelStoreProvider 8/9, DispatchingLambda 16, ActionCallback 0,
// ClickHandler 0-5, FragmentCallback 0-4, CheckedChangeHandler 4, MultiTextWatcher 6), the screen's scope
// and link spans, and what no file holds: MediaAdapter and the four collectors.

/** FactoryDispatcher 12: the fragment itself (the view model's owner); 13: the owner that [source] produces. */
class NewIdeaOwnerProducer(val kind: Int, val source: Any) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = if (kind == 13) (source as () -> Any)() else source as InnovationClubNewIdeaFragment
}

/** ViewModelStoreProvider 8: the owner's view-model store; 9: its creation extras. */
class NewIdeaStoreProvider(val owner: Lazy<Any>, val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 8) (owner.value as ViewModelStoreOwner).viewModelStore
    else (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

/** DispatchingLambda 16: the owner's view-model factory, else the fragment's (the graph's). */
class NewIdeaFactoryProducer(val fragment: Fragment, @Suppress("UNUSED_PARAMETER") kind: Int, val owner: Lazy<Any>) : () -> Any {
    override fun invoke(): Any = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}

/** ActionCallback 0: the root takes the touches itself, so that they do not reach the list below. */
class NewIdeaTouchBlocker(@Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {}
}

/** The screen's root (CommentBinding's variant 3 holds it in root). */
val CommentBinding.rootView: View get() = root

/** The screen's collectors run in the fragment's lifecycle scope. */
object NewIdeaScopes {
    fun scopeOf(fragment: Fragment): CoroutineScope = fragment.lifecycleScope
}

/** AppUtils.setLinkSpans as the screen calls it (LinkSpans.kt's extension). */
object NewIdeaLinks {
    fun setLinkSpans(textView: TextView, vararg spans: Pair<String, View.OnClickListener>) = textView.setLinkSpans(*spans)
}

/**
 * ClickHandler 0: send the form; 1: the terms text ticks the box; 2: the privacy text; 3: the club's
 * terms; 4: pick photos or videos; 5: the toolbar's back arrow.
 */
class NewIdeaClickHandler(val fragment: InnovationClubNewIdeaFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.viewModel.submit()
            1 -> (fragment.binding.expandArrow as CheckBox).toggle()
            2 -> (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(LegalTextScreen(LegalTextType.PRIVACY), null)
            3 -> (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(LegalTextScreen(LegalTextType.TERMS_INNOVATION_CLUB), null)
            4 -> fragment.onStateChanged(fragment.requireActivity(), false, true)
            else -> if (!fragment.findNavController().navigateUp()) fragment.requireActivity().finish()
        }
    }
}

/**
 * FragmentCallback 0: a picked photo or video; 1: the email's text; 2: an error to show; 3: the sending
 * flag; 4: a media row tapped to take it off.
 */
class NewIdeaFragmentCallback(val fragment: InnovationClubNewIdeaFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> (value as? Uri)?.let { viewModel.addMedia(it) }
            1 -> viewModel.ideaDescription = value as String?
            2 -> (value as Event<*>).getContentIfNotHandled()?.let {
                Toast.makeText(fragment.requireContext(), it.toString(), Toast.LENGTH_LONG).show()
            }
            3 -> (fragment.binding.commentEditText as NorrifenProgress).isVisible = value == true
            else -> viewModel.removeMedia(value as Uri)
        }
    }
}

/** CheckedChangeHandler 4: the terms box, which the form needs ticked. */
class NewIdeaCheckedChangeHandler(@Suppress("UNUSED_PARAMETER") kind: Int, val fragment: InnovationClubNewIdeaFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        fragment.viewModel.hasName = checked
        fragment.viewModel.validateForm()
    }
}

/** MultiTextWatcher 6: the idea's (or bug's) text. */
class NewIdeaTextWatcher(@Suppress("UNUSED_PARAMETER") kind: Int, val fragment: InnovationClubNewIdeaFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        fragment.viewModel.ideaName = editable.toString()
        fragment.viewModel.validateForm()
    }
}

/** The picked photos and videos, each a thumbnail; a tap on one hands it to [onRemove]. */
class MediaAdapter(val onRemove: (Uri) -> Unit) : ListAdapter<Uri, MediaAdapter.Holder>(object : DiffUtil.ItemCallback<Uri>() {
    override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
}) {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_innovation_club_media, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val uri = getItem(position)
        Glide.with(holder.image).load(uri).into(holder.image)
        holder.image.setOnClickListener { onRemove(uri) }
    }
}

/** The picked media go to the list, which shows only when it holds some. */
class MediaItemsCollector(val fragment: InnovationClubNewIdeaFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.media.collect {
        val list = fragment.binding.progressBar as RecyclerView
        (list.adapter as MediaAdapter).submitList(it)
        list.isVisible = it.isNotEmpty()
    }
}

/** The send button is enabled while the form may be sent (validateForm). */
class SubmitEventsCollector(val fragment: InnovationClubNewIdeaFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.canSubmit.collect {
        (fragment.binding.cancelButton as Button).isEnabled = it
    }
}

/** An email that is not an address is marked on its field. */
class MessageEventsCollector(val fragment: InnovationClubNewIdeaFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.emailErrors.collect {
        (fragment.binding.expandableButtonContainer as LilEditText).showError(fragment.getString(R.string.norrifen_app_register_email_invalid))
    }
}

/** Once the form is sent, the screen thanks the user and goes back to the club's list. */
class StatusEventsCollector(val fragment: InnovationClubNewIdeaFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.events.collect {
        Toast.makeText(fragment.requireContext(), R.string.norrifen_app_innovation_club_idea_sent, Toast.LENGTH_LONG).show()
        if (!fragment.findNavController().navigateUp()) fragment.requireActivity().finish()
    }
}
