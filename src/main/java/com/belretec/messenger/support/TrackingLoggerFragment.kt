/*
 * Shows the app's tracking log from the private file MyLogFile.txt as a list of events. The file
 * is read whole, split into entries at separator lines, and reversed. The list first shows only
 * Adjust entries, a radio group re-filters it by provider, and the toolbar's right button passes
 * the full list to openZPass. Any exception during this setup is only printed, and the rest of the
 * setup is skipped.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentTrackingLoggerBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import com.belretec.messenger.support.TrackingLogDivider as DividerItemDecoration

class TrackingLoggerFragment : BaseFragment() {
    lateinit var binding: FragmentTrackingLoggerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrackingLoggerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setLeftClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        try {

            val `in` = requireContext().openFileInput("MyLogFile.txt")
            val br: BufferedReader? = BufferedReader(InputStreamReader(`in`))
            val sb = StringBuilder()
            lateinit var line: String

            br?.use {
                // The condition tests readLine's own result, so the loop stops at end of file;
                // each stored line gets its newline back.
                while (`in`.let { br.readLine() }.also { line = it.toString() } != null) {
                    sb.append(line).append("\n");
                }
            }
            // For example, a, newline, the separator, newline, b, newline splits into "a" plus
            // newline and newline plus "b" plus newline, and reversing puts the b entry first.
            val eventList = sb.split("----------").reversed().toMutableList()
            binding.toolbar.setRightClickListener { openZPass(eventList) }

            binding.events.apply {
                val trackingEventAdapter = TrackingEventAdapter(TrackingEventDiffCallback())
                trackingEventAdapter.submitList(
                    eventList.filter {
                        it.contains(
                            AnalyticsProvider.ADJUST.type
                        )
                    }
                )
                adapter = trackingEventAdapter
                addItemDecoration(DividerItemDecoration(this@TrackingLoggerFragment.context))
            }

            // Any checked id other than the two provider buttons shows every entry, unfiltered.
            binding.rgTrackingType.setOnCheckedChangeListener { _, checkedId ->
                val currentList = eventList.filter {
                    when (checkedId) {
                        R.id.rb_adjust -> it.contains(AnalyticsProvider.ADJUST.type)
                        R.id.rb_firebase -> it.contains(AnalyticsProvider.FIREBASE.type)
                        else -> true
                    }
                }
                (binding.events.adapter as TrackingEventAdapter).submitList(currentList)
            }

        }  catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}
