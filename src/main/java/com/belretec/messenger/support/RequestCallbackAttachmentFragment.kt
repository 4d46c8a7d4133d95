/*
 * Lets the user pick images for the callback request form and adds them to the form's view model,
 * which it finds among the fragments of the same fragment manager. Each picked image is copied
 * into the cache directory and its file uri is added to the attachments. The shown count is read
 * from the view model's attachmentCount when the view is created and after each pick. Leaving
 * through the toolbar posts Event(true) to the activity-scoped FragmentResultViewModel and then
 * pops the back stack.
 */
package com.belretec.messenger.support

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import java.io.File

/**
 * Written: the callback request form's attachment screen, which the form opens over
 * itself. Picked images are copied into the app's cache and added to the form's attachments; going
 * back hands the form the new count (the form reads it on the shared back result).
 */
class RequestCallbackAttachmentFragment : Fragment() {

    private lateinit var countText: TextView

    /**
     * With no form on the stack, the picked images are dropped and the count is left as it was.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val viewModel = requestCallbackForm(parentFragmentManager)?.viewModel ?: return@registerForActivityResult
        for (uri in uris) {
            // The current attachment count makes the name distinct, e.g. a third image named
            // photo.jpg becomes "callback_attachment_2_photo.jpg". A uri with no path segment
            // yields "..._null".
            val file = File(requireContext().cacheDir, "callback_attachment_" + viewModel.attachments.size + "_" + uri.lastPathSegment?.substringAfterLast('/'))
            // A uri the resolver cannot open is skipped, so it is neither copied nor counted.
            requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: continue
            viewModel.attachments.add(Uri.fromFile(file))
        }
        viewModel.attachmentCount = viewModel.attachments.size
        showCount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.request_callback_attachment_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        countText = view.findViewById(R.id.attachmentCountText)
        view.findViewById<LilToolbar>(R.id.toolbar).setLeftClickListener {
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[FragmentResultViewModel::class.java]
                .fragmentBackResultLiveData.value = Event(true)
            parentFragmentManager.popBackStack()
        }
        view.findViewById<Button>(R.id.addAttachmentsBtn).setOnClickListener { pickImages.launch("image/*") }
        showCount()
    }

    private fun showCount() {
        // Without a form this shows 0.
        val count = requestCallbackForm(parentFragmentManager)?.viewModel?.attachmentCount ?: 0
        countText.text = getString(R.string.norrifen_app_settings_customer_care_callback_attachment_count, count)
    }
}
