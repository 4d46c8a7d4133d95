/*
 * A compound view that inflates a layout holding a RecyclerView and makes it a centered horizontal
 * picker once setupList is called. setupList pads the list so its ends can reach the screen's
 * middle and installs the custom LayoutManager with the caller's host. It then hands the items to
 * an adapter that lives as long as the view, so the list shows nothing until setupList runs.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.horizontalselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.HorizontalSelectorMetrics as MapUtils
import com.belretec.messenger.support.SelectionTarget as MultiRoleHandler
import com.belretec.messenger.support.SelectorHost
import com.belretec.messenger.support.HorizontalSelectorAdapter as StatusAdapter
import com.norrifen.app.android.lillydoonamesfinderapp.R

class LilHorizontalSelector(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Created once per view and reused by every setupList call, which replaces its list.
     */
    val adapter : StatusAdapter = StatusAdapter(StatusAdapter.DIFF_CALLBACK, 1)
    val recyclerView : RecyclerView

    init {
        inflate(context, R.layout.lil_horizontal_selector, this)
        recyclerView = findViewById(R.id.list)
        findViewById<View>(R.id.centerPoint)
    }

    fun setupList(items : ArrayList<out Any>, itemSelectionListener : SelectorHost?) {
        val screenCenter = MapUtils.getScreenWidth(context) / 2
        // Each side is padded by half the screen width minus 40 dp, so the first and last items
        // can be scrolled to the middle. For example, on a 1080 px screen at density 2.625, this
        // gives 540 - 105 = 435 px.
        val screenPadding = screenCenter.toFloat() - MapUtils.dpToPx(40f,context)
        recyclerView.setPadding(screenPadding.toInt(),0,screenPadding.toInt(),0)
        val llm = LayoutManager(context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        // The host may be null. It is stored as the target of a SelectionTarget, which the layout
        // manager casts back to SelectorHost when a scroll settles.
        llm.selectionListener = MultiRoleHandler(16, (itemSelectionListener))
        recyclerView.layoutManager = llm
        recyclerView.adapter = adapter
        // The list is diffed against the adapter's current one using DIFF_CALLBACK.
        adapter.submitList(items)
    }
}
