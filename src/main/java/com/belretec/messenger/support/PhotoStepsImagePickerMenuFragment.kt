/*
 * Shows a bottom sheet offering camera and gallery as ways to pick an image. onCreateView inflates
 * the binding, and onViewCreated wires each option to an OptionClickListener tagged 0 or 1. The
 * chosen ImagePickerOption leaves through sendResultAndDismiss as a fragment result, and then the
 * sheet closes.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentPhotoStepsImagePickerMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belretec.messenger.support.ImagePickerClickListener as OptionClickListener

class PhotoStepsImagePickerMenuFragment : BottomSheetBase() {

    lateinit var binding: FragmentPhotoStepsImagePickerMenuBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(6))
        }
    }

    fun sendResultAndDismiss(data: ImagePickerOption) {
        Bundle().apply {
            // The receiver must read the option back under this exact bundle key, and
            // ImagePickerOption must be Serializable for putSerializable to accept it.
            putSerializable("PhotoStepsImagePickerMenuFragmentData", data)
        }.also {

            // The result goes to the parent fragment's child manager (the one the sheet is shown
            // on), keyed by this class's simple name. Without a parent fragment nothing is sent,
            // but the sheet still dismisses.
            parentFragment?.childFragmentManager?.setFragmentResult(
                PhotoStepsImagePickerMenuFragment::class.simpleName ?: "",
                it
            )
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.itemCamera.setOnClickListener(
            OptionClickListener(
                this,
                0
            )
        )
        binding.itemGallery.setOnClickListener(
            OptionClickListener(
                this,
                1
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so it must be assigned here before onViewCreated reads it; Android
        // calls onCreateView first.
        binding = FragmentPhotoStepsImagePickerMenuBinding.inflate(inflater, container, false)
        return binding.root
    }
}
