/*
 * Connects a BannersViewModel to a horizontal RecyclerView that snaps to one banner at a time.
 * Each new item list from the view model is submitted to a FlexibleAdapter that reports to this
 * component. Call attach first, then observeViewModels. detach only drops the references. The
 * LiveData observer stays until the lifecycle owner is destroyed.
 */
package com.welteza.app.ui.common.component.banners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class BannersViewComponent : FlexibleCallback {

    private var viewModel: BannersViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    fun attach(viewModel: BannersViewModel, bannersList: RecyclerView, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        // A new snap helper is made on every call, so attaching twice to the same list throws once
        // it already has a fling listener.
        LinearSnapHelper().attachToRecyclerView(bannersList)
        bannersList.layoutManager = WrappedLinearLayoutManager(
            bannersList.context,
            RecyclerView.HORIZONTAL
        )
        bannersList.adapter = adapter
    }

    fun detach() {
        viewModel = null
        lifecycleOwner = null
    }

    /**
     * Does nothing before attach or after detach, because both references must be non-null.
     */
    fun observeViewModels() {
        val lifecycleOwner = this.lifecycleOwner ?: return
        val viewModel = viewModel ?: return

        viewModel.viewItems.observe(lifecycleOwner, Observer { viewItems ->
            if (viewItems == null) return@Observer
            adapter.submitList(viewItems)
        })
    }

    /**
     * Created during construction, so it already exists when attach assigns it.
     */
    private val adapter = FlexibleAdapter(this)
}
