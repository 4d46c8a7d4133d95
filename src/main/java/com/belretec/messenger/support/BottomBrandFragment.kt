/*
 * Shows a bottom sheet that lists options passed in through the fragment arguments. onCreateDialog
 * attaches a show listener to the dialog. onCreateView inflates the layout, checks that the
 * required views exist and stores them in binding. onViewCreated then reads the "OptionsList"
 * argument and hands it to a MultiTypeAdapter placed on the binding's content view. binding is
 * lateinit, so onCreateView must run before onViewCreated reads it.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.bh
import com.norrifen.app.android.lillydoonamesfinderapp.R
import java.util.ArrayList

class BottomBrandFragment : BottomSheetFragment() {

    lateinit var binding: MultiLayoutBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hard cast throws ClassCastException if the superclass returns a dialog of any other
        // type.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as bh
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(1))

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_options_menu, container, false)

        // The first view of the layout that cannot be found aborts inflation
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The close button is looked up only so that inflation fails early if it is missing; the
        // result is not kept.
        findRequired<ImageView>(R.id.closeBtn)
        val recyclerView = findRequired<RecyclerView>(R.id.rv_options)
        val root = view as NestedScrollView
        binding = MultiLayoutBinding(4, recyclerView, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        // This stays null when the fragment has no arguments or the key is absent, and that null
        // is still passed to submitList.
        var list: ArrayList<ArgumentsHolder>? = null
        val adapter = MultiTypeAdapter(LambdaDispatch(15, this), 0)
        arguments?.let { bundle ->
            list = if (Build.VERSION.SDK_INT >= 33) {
                BundleExtras.getOptionsList(bundle)
            } else {
                // On older API levels the deprecated getSerializable is used, and the safe cast
                // turns a value that is not an ArrayList into null instead of throwing.
                bundle.getSerializable("OptionsList") as? ArrayList<ArgumentsHolder>
            }
        }
        adapter.submitList(list)
        binding.contentView.adapter = adapter
    }
}
