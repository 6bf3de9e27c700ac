package com.welteza.app.ui.dalvaZa.mapper

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.ui.dalvaZa.item.BestExpressItem
import com.welteza.app.ui.dalvaZa.item.BestExpressLoadItem
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorItemForThrowable

class BestExpressContentMapperImpl(
        private val errorMessageHandler: ErrorMessageHandler,
) : BestExpressContentMapper {
    override fun mapLoading(): List<FlexibleItem> {
        val list = mutableListOf<FlexibleItem>()
        // Ten placeholder rows; only the last one (index 9) hides its divider, like the last real
        // row.
        repeat(10) {
            list.add(BestExpressLoadItem(it != 9))
        }
        return list
    }

    override fun mapError(throwable: Throwable): List<FlexibleItem> {
        return createErrorItemForThrowable(throwable, errorMessageHandler).asList()
    }

    override fun mapLeaders(leaders: List<BestExpressLeader>): List<FlexibleItem> {
        // An empty result shows a not-found state with no button instead of a blank list.
        if (leaders.isEmpty()) {
            return ErrorItem(
                    ErrorView.StateBuilder(R.attr.lottieNotFound)
                            .withTitleAndMessage(R.string.best_express_empty_title, R.string.best_express_empty_message)
                            .withButtonVisibility(false)
                            .create()
            ).asList()
        }
        val list = mutableListOf<FlexibleItem>()
        // Every row but the last shows a divider, e.g. three leaders give true, true, false.
        leaders.forEachIndexed { index, leader ->
            list.add(
                    BestExpressItem(
                            leader = leader,
                            visibleDivider = index != leaders.lastIndex
                    )
            )
        }
        return list
    }
}
