package com.welteza.app.model

import androidx.annotation.DrawableRes
import com.welteza.app.kz.R
import java.io.Serializable

data class SbaBonusChest(
    val levelNumber: Int,
    @DrawableRes val openedResId: Int,
    @DrawableRes val closedResId: Int,
) : Serializable {
    companion object {
        /**
         * Artwork for levels 1 to 7; lookup goes by levelNumber, not array index.
         */
        private val chests = arrayOf(
            SbaBonusChest(1, R.mipmap.sba_level_1_opened, R.mipmap.sba_level_1_closed),
            SbaBonusChest(2, R.mipmap.sba_level_2_opened, R.mipmap.sba_level_2_closed),
            SbaBonusChest(3, R.mipmap.sba_level_3_opened, R.mipmap.sba_level_3_closed),
            SbaBonusChest(4, R.mipmap.sba_level_4_opened, R.mipmap.sba_level_4_closed),
            SbaBonusChest(5, R.mipmap.sba_level_5_opened, R.mipmap.sba_level_5_closed),
            SbaBonusChest(6, R.mipmap.sba_level_6_opened, R.mipmap.sba_level_6_closed),
            SbaBonusChest(7, R.mipmap.sba_level_7_opened, R.mipmap.sba_level_7_closed),
        )

        /**
         * Never returns null: levels outside 1 to 7, such as 0 or 9, reuse level 7 artwork but
         * keep the requested level number.
         */
        fun getByLevelNumber(levelNumber: Int) =
            chests.find { it.levelNumber == levelNumber }
                ?: SbaBonusChest(levelNumber, R.mipmap.sba_level_7_opened, R.mipmap.sba_level_7_closed)
    }
}
