package com.welteza.app.ui.euroDriveFlow.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.euroDriveFlow.pageFragment.loading.EuroDriveHeaderLoadingFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

/**
 * Loading placeholder page; unlike the timer and web view pages, its id is the fixed
 * EURO_DRIVE_HEADER_LOADING constant.
 */
class EuroDriveHeaderLoading : FlexiblePageItem() {

    override fun createFragment(): Fragment {
        return EuroDriveHeaderLoadingFragment.newInstance()
    }

    override val uniqueId get(): Long = PageItemIds.EURO_DRIVE_HEADER_LOADING
}
