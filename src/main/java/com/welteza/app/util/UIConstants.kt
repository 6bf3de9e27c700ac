/*
 * Holds shared UI constants (timing values, chevron angles, dialog IDs, request codes and bundle
 * keys) and a table that maps numeric sport IDs to an icon drawable and a color resource. Sport
 * lookups go through findSportUIModelBySportId, which scans the private table for the first entry
 * whose sportId matches and returns a private default model when none does. The Int extension only
 * forwards to that function, so both forms always give the same result for the same ID. The table
 * and the fallback are private and read-only, so these two functions are the only way other code
 * reaches them.
 */
package com.welteza.app.util

import com.welteza.app.R
import com.welteza.app.model.SportUIModel

/**
 * Every const val here is a compile-time constant that Kotlin inlines at each use site, so a
 * changed value only reaches code that is recompiled. This one is typed Long, so it can go to APIs
 * that take a Long delay with no conversion.
 */
const val DEBOUNCE_DELAY: Long = 750
/**
 * Typed Int, unlike the Long timing values around it; nothing in this file reads it, so its
 * meaning is set entirely by its callers.
 */
const val PAGING_STOCK: Int = 2

/**
 * The expanded and collapsed angles are 180 apart, so moving between them rotates a chevron by
 * half a turn. The negative sign fixes which way it turns when animating from collapsed (0) to
 * expanded (-180).
 */
const val CHEVRON_EXPANDED_ANGLE = -180F
/**
 * Zero leaves the chevron in its drawable's own orientation when collapsed, so the artwork itself
 * must show the collapsed direction.
 */
const val CHEVRON_COLLAPSED_ANGLE = 0F
/**
 * Typed Long, so it matches the duration parameter of selfAnimating, which passes its value to
 * AutoTransition.duration.
 */
const val COMMON_ANIM_DURATION: Long = 300

/**
 * The request codes and dialog IDs in this file are plain Int keys, and each value differs from
 * every other code or ID declared here, so comparing against one constant can never match another.
 * When adding a new ID or code, pick a value not already used in this file.
 */
const val RESULT_FILE_CHOOSER: Int = 4862

/**
 * A dialog ID with no paired data key, unlike the stacktrace, try-again, cancel-transaction and
 * sell-stake IDs below.
 */
const val SPLASH_APP_CLOSED_ERROR_ID: Int = 544

const val WANNA_UPDATE_DIALOG_ID: Int = 102

/**
 * Goes together with SHOW_STACKTRACE_DATA_KEY, the key under which the stacktrace dialog's data is
 * stored.
 */
const val SHOW_STACKTRACE_DIALOG_ID: Int = 733
/**
 * The key string equals the constant's own name, so the constant and a literal lookup of the same
 * text agree.
 */
const val SHOW_STACKTRACE_DATA_KEY: String = "SHOW_STACKTRACE_DATA_KEY"

/**
 * Holds 5, the same as PIN_PAD_LOGIN_MAX_ATTEMPT_COUNT; both are counts rather than IDs, so the
 * shared value does not break the distinct-ID rule above.
 */
const val PLACE_BET_AUTO_CLOSE_COUNTDOWN: Int = 5

/**
 * A request code rather than a dialog ID; it keeps its own value so it never matches any dialog ID
 * or other code here.
 */
const val COMMON_REQUEST_CODE: Int = 7724

/**
 * Named like the dialog IDs, but without the DIALOG_ID suffix; its value still differs from every
 * other ID here.
 */
const val WANNA_GO_TO_NOTIFICATION_SETTINGS: Int = 4665

/**
 * Paired with TRY_AGAIN_DIALOG_DATA_KEY for the data the try-again dialog carries.
 */
const val TRY_AGAIN_DIALOG_ID: Int = 332
/**
 * Unlike the other keys, the string drops the DIALOG part of the constant's name, so any code
 * using a literal instead of this constant must write TRY_AGAIN_DATA_KEY to match.
 */
const val TRY_AGAIN_DIALOG_DATA_KEY: String = "TRY_AGAIN_DATA_KEY"

/**
 * A dialog ID with no paired data key.
 */
const val WANNA_DOWNLOAD_VIA_BROWSER_DIALOG_ID: Int = 9444

const val WANNA_TO_SUPPORT_DIALOG_ID: Int = 3804

/**
 * Paired with CANCEL_TRANSACTION_DATA_KEY; the value 706 is distinct from the 736 used for the L2L
 * variant below, so the two cancel dialogs can be told apart.
 */
const val CANCEL_TRANSACTION_DIALOG_ID: Int = 706
/**
 * The key string equals the constant name, like most keys here.
 */
const val CANCEL_TRANSACTION_DATA_KEY: String = "CANCEL_TRANSACTION_DATA_KEY"

/**
 * A separate ID and key from the plain cancel-transaction pair, so each dialog's data is stored
 * under its own key.
 */
const val CANCEL_L2L_TRANSACTION_DIALOG_ID: Int = 736
/**
 * Stores data for the dialog with CANCEL_L2L_TRANSACTION_DIALOG_ID; the string matches the
 * constant name.
 */
const val CANCEL_L2L_TRANSACTION_DATA_KEY: String = "CANCEL_L2L_TRANSACTION_DATA_KEY"

/**
 * A request code, like COMMON_REQUEST_CODE; each of these codes has a value distinct from the
 * dialog IDs.
 */
const val WANT_LOGOUT_CODE: Int = 5298
/**
 * Another request code with its own value, kept apart from WANT_LOGOUT_CODE and the other codes.
 */
const val REQUEST_CODE_NAVIGATION: Int = 8465

const val WANNA_TO_EMAIL_INFO_DIALOG_ID: Int = 772

const val WANNA_CLEAR_FAVOURITES_DIALOG_ID: Int = 4202

const val WANNA_RE_AUTH_DIALOG_ID: Int = 7233

const val WANNA_TO_BALANCE_DIALOG_ID: Int = 2331

/**
 * Paired with SELL_STAKE_DIALOG_DATA_KEY for the sell-stake dialog's data.
 */
const val SELL_STAKE_DIALOG_ID: Int = 883
const val SELL_STAKE_DIALOG_DATA_KEY: String = "SELL_STAKE_DIALOG_DATA_KEY"

/**
 * Holds the same 5 as PLACE_BET_AUTO_CLOSE_COUNTDOWN but is a separate constant, so either can
 * change without affecting the other.
 */
const val PIN_PAD_LOGIN_MAX_ATTEMPT_COUNT: Int = 5

/**
 * Unlike the data keys above, the string is lower-case and differs from the constant's name, so
 * sender and receiver must both use this constant, or the exact literal key_go_to_live, to match.
 */
const val KEY_EXTRA_NAV_TO_LIVE: String = "key_go_to_live"

/**
 * Fallback returned for any ID missing from the table. Its sportId is Integer.MIN_VALUE, not the
 * requested ID, so callers reading sportId from the result see MIN_VALUE for unknown sports; no
 * table entry uses that value, so it cannot be confused with a real one.
 */
private val defaultSportUIModel = SportUIModel(
    sportId = Integer.MIN_VALUE,
    iconRes = R.drawable.sport_ic_default,
    colorRes = R.color.sportColorDefault
)

/**
 * Each entry ties one sportId to an icon and a color. IDs appear once each, in ascending order,
 * with gaps (14 to 28, 31, 34, 36, 42 to 43, 71, 86 to 87, 92, 97, 99); a gap ID gets the default
 * model. Many entries share drawables or even both resources (100 and 104, 103 and 108), and
 * several use sport_ic_default with their own color, so a default icon alone does not mean the
 * lookup missed.
 */
private val sportUIModelList: List<SportUIModel> = listOf(
    SportUIModel(
        sportId = 1,
        iconRes = R.drawable.sport_ic_football,
        colorRes = R.color.sportColorFootball
    ),
    SportUIModel(
        sportId = 2,
        iconRes = R.drawable.sport_ic_hockey,
        colorRes = R.color.sportColorHockey
    ),
    SportUIModel(
        sportId = 3,
        iconRes = R.drawable.sport_ic_tennis,
        colorRes = R.color.sportColorTennis
    ),
    SportUIModel(
        sportId = 4,
        iconRes = R.drawable.sport_ic_snooker,
        colorRes = R.color.sportColorSnooker
    ),
    SportUIModel(
        sportId = 5,
        iconRes = R.drawable.sport_ic_basketball,
        colorRes = R.color.sportColorBasketball
    ),
    SportUIModel(
        sportId = 6,
        iconRes = R.drawable.sport_ic_american_football,
        colorRes = R.color.sportColorAmericanFootball
    ),
    SportUIModel(
        sportId = 7,
        iconRes = R.drawable.sport_ic_ski,
        colorRes = R.color.sportColorBiathlon
    ),
    SportUIModel(
        sportId = 8,
        iconRes = R.drawable.sport_ic_hockey_with_ball,
        colorRes = R.color.sportColorHockeyWithBall
    ),
    SportUIModel(
        sportId = 9,
        iconRes = R.drawable.sport_ic_handball,
        colorRes = R.color.sportColorHandball
    ),
    SportUIModel(
        sportId = 10,
        iconRes = R.drawable.sport_ic_volleyball,
        colorRes = R.color.sportColorVolleyball
    ),
    SportUIModel(
        sportId = 11,
        iconRes = R.drawable.sport_ic_futsal,
        colorRes = R.color.sportColorFutsal
    ),
    SportUIModel(
        sportId = 12,
        iconRes = R.drawable.sport_ic_boxing,
        colorRes = R.color.sportColorBoxing
    ),
    SportUIModel(
        sportId = 13,
        iconRes = R.drawable.sport_ic_olympic_games,
        colorRes = R.color.sportColorOlympicGames
    ),
    SportUIModel(
        sportId = 29,
        iconRes = R.drawable.sport_ic_baseball,
        colorRes = R.color.sportColorBaseball
    ),
    SportUIModel(
        sportId = 30,
        iconRes = R.drawable.sport_ic_chess,
        colorRes = R.color.sportColorChess
    ),
    SportUIModel(
        sportId = 32,
        iconRes = R.drawable.sport_ic_rugby,
        colorRes = R.color.sportColorRugby
    ),
    SportUIModel(
        sportId = 33,
        iconRes = R.drawable.sport_ic_formula_1,
        colorRes = R.color.sportColorFormula1
    ),
    SportUIModel(
        sportId = 35,
        iconRes = R.drawable.sport_ic_beach_football,
        colorRes = R.color.sportColorBeachFootball
    ),
    SportUIModel(
        sportId = 37,
        iconRes = R.drawable.sport_ic_curling,
        colorRes = R.color.sportColorCurling
    ),
    SportUIModel(
        sportId = 38,
        iconRes = R.drawable.sport_ic_ski,
        colorRes = R.color.sportColorSki
    ),
    SportUIModel(
        sportId = 39,
        iconRes = R.drawable.sport_ic_ski_jump,
        colorRes = R.color.sportColorSkiJump
    ),
    SportUIModel(
        sportId = 40,
        iconRes = R.drawable.sport_ic_table_tennis,
        colorRes = R.color.sportColorTableTennis
    ),
    SportUIModel(
        sportId = 41,
        iconRes = R.drawable.sport_ic_water_polo,
        colorRes = R.color.sportColorWaterPolo
    ),
    SportUIModel(
        sportId = 44,
        iconRes = R.drawable.sport_ic_bicycling,
        colorRes = R.color.sportColorBicycling
    ),
    SportUIModel(
        sportId = 45,
        iconRes = R.drawable.sport_ic_handball,
        colorRes = R.color.sportColorBeachHandball
    ),
    SportUIModel(
        sportId = 46,
        iconRes = R.drawable.sport_ic_rugby,
        colorRes = R.color.sportColorRugbyUnion
    ),
    SportUIModel(
        sportId = 47,
        iconRes = R.drawable.sport_ic_darts,
        colorRes = R.color.sportColorDarts
    ),
    SportUIModel(
        sportId = 48,
        iconRes = R.drawable.sport_ic_moto,
        colorRes = R.color.sportColorMotorcycleRacing
    ),
    SportUIModel(
        sportId = 49,
        iconRes = R.drawable.sport_ic_horse_racing,
        colorRes = R.color.sportColorHorseRacing
    ),
    SportUIModel(
        sportId = 50,
        iconRes = R.drawable.sport_ic_olympic_games,
        colorRes = R.color.sportColorOlympiad2008
    ),
    SportUIModel(
        sportId = 51,
        iconRes = R.drawable.sport_ic_badminton,
        colorRes = R.color.sportColorBadminton
    ),
    SportUIModel(
        sportId = 52,
        iconRes = R.drawable.sport_ic_judo,
        colorRes = R.color.sportColorJudo
    ),
    SportUIModel(
        sportId = 53,
        iconRes = R.drawable.sport_ic_athletics,
        colorRes = R.color.sportColorAthletics
    ),
    SportUIModel(
        sportId = 54,
        iconRes = R.drawable.sport_ic_sailing,
        colorRes = R.color.sportColorSailing
    ),
    SportUIModel(
        sportId = 55,
        iconRes = R.drawable.sport_ic_pistol_shooting,
        colorRes = R.color.sportColorBulletShooting
    ),
    SportUIModel(
        sportId = 56,
        iconRes = R.drawable.sport_ic_archery,
        colorRes = R.color.sportColorArchery
    ),
    SportUIModel(
        sportId = 57,
        iconRes = R.drawable.sport_ic_pistol_shooting,
        colorRes = R.color.sportColorPistolShooting
    ),
    SportUIModel(
        sportId = 58,
        iconRes = R.drawable.sport_ic_rowing_academic,
        colorRes = R.color.sportColorRowingAcademic
    ),
    SportUIModel(
        sportId = 59,
        iconRes = R.drawable.sport_ic_swimming,
        colorRes = R.color.sportColorSwimming
    ),
    SportUIModel(
        sportId = 60,
        iconRes = R.drawable.sport_ic_beach_volleyball,
        colorRes = R.color.sportColorBeachVolleyball
    ),
    SportUIModel(
        sportId = 61,
        iconRes = R.drawable.sport_ic_water_jump,
        colorRes = R.color.sportColorWaterJump
    ),
    SportUIModel(
        sportId = 62,
        iconRes = R.drawable.sport_ic_softball,
        colorRes = R.color.sportColorSoftball
    ),
    SportUIModel(
        sportId = 63,
        iconRes = R.drawable.sport_ic_gymnastics,
        colorRes = R.color.sportColorGymnastics
    ),
    SportUIModel(
        sportId = 64,
        iconRes = R.drawable.sport_ic_pidgeon_shooting,
        colorRes = R.color.sportColorPidgeonShooting
    ),
    SportUIModel(
        sportId = 65,
        iconRes = R.drawable.sport_ic_weightlifting,
        colorRes = R.color.sportColorWeightlifting
    ),
    SportUIModel(
        sportId = 66,
        iconRes = R.drawable.sport_ic_greco_roman_wrestling,
        colorRes = R.color.sportColorGrecoRomanWrestling
    ),
    SportUIModel(
        sportId = 67,
        iconRes = R.drawable.sport_ic_field_hockey,
        colorRes = R.color.sportColorFieldHockey
    ),
    SportUIModel(
        sportId = 68,
        iconRes = R.drawable.sport_ic_kayaking_and_canoeing,
        colorRes = R.color.sportColorKayakingAndCanoeing
    ),
    SportUIModel(
        sportId = 69,
        iconRes = R.drawable.sport_ic_freestyle_wrestling,
        colorRes = R.color.sportColorFreestyleWrestling
    ),
    SportUIModel(
        sportId = 70,
        iconRes = R.drawable.sport_ic_synchronized_swimming,
        colorRes = R.color.sportColorSynchronizedSwimming
    ),
    SportUIModel(
        sportId = 72,
        iconRes = R.drawable.sport_ic_lacrosse,
        colorRes = R.color.sportColorLacrosse
    ),
    SportUIModel(
        sportId = 73,
        iconRes = R.drawable.sport_ic_cricket,
        colorRes = R.color.sportColorCricket
    ),
    SportUIModel(
        sportId = 74,
        iconRes = R.drawable.sport_ic_bobsleigh,
        colorRes = R.color.sportColorBobsleigh
    ),
    SportUIModel(
        sportId = 75,
        iconRes = R.drawable.sport_ic_skiing,
        colorRes = R.color.sportColorSkiing
    ),
    SportUIModel(
        sportId = 76,
        iconRes = R.drawable.sport_ic_skating,
        colorRes = R.color.sportColorSkating
    ),
    SportUIModel(
        sportId = 77,
        iconRes = R.drawable.sport_ic_ski_nordic,
        colorRes = R.color.sportColorSkiNordic
    ),
    SportUIModel(
        sportId = 78,
        iconRes = R.drawable.sport_ic_ski_jump,
        colorRes = R.color.sportColorSkiJump
    ),
    SportUIModel(
        sportId = 79,
        iconRes = R.drawable.sport_ic_sleigh,
        colorRes = R.color.sportColorSleigh
    ),
    SportUIModel(
        sportId = 80,
        iconRes = R.drawable.sport_ic_skeleton,
        colorRes = R.color.sportColorSkeleton
    ),
    SportUIModel(
        sportId = 81,
        iconRes = R.drawable.sport_ic_snowboarding,
        colorRes = R.color.sportColorSnowboarding
    ),
    SportUIModel(
        sportId = 82,
        iconRes = R.drawable.sport_ic_figure_skating,
        colorRes = R.color.sportColorFigureSkating
    ),
    SportUIModel(
        sportId = 83,
        iconRes = R.drawable.sport_ic_ski,
        colorRes = R.color.sportColorFreestyle
    ),
    SportUIModel(
        sportId = 84,
        iconRes = R.drawable.sport_ic_skating,
        colorRes = R.color.sportColorShortTrack
    ),
    SportUIModel(
        sportId = 85,
        iconRes = R.drawable.sport_ic_rugby,
        colorRes = R.color.sportColorRugbyLeague
    ),
    SportUIModel(
        sportId = 88,
        iconRes = R.drawable.sport_ic_politics,
        colorRes = R.color.sportColorPolitics
    ),
    SportUIModel(
        sportId = 89,
        iconRes = R.drawable.sport_ic_mini_football,
        colorRes = R.color.sportColorMiniFootball
    ),
    SportUIModel(
        sportId = 90,
        iconRes = R.drawable.sport_ic_golf,
        colorRes = R.color.sportColorGolf
    ),
    SportUIModel(
        sportId = 91,
        iconRes = R.drawable.sport_ic_australian_football,
        colorRes = R.color.sportColorAustralianFootball
    ),
    SportUIModel(
        sportId = 93,
        iconRes = R.drawable.sport_ic_balls,
        colorRes = R.color.sportColorBalls
    ),
    SportUIModel(
        sportId = 94,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorResults
    ),
    SportUIModel(
        sportId = 95,
        iconRes = R.drawable.sport_ic_football,
        colorRes = R.color.sportColorVirtualFootball
    ),
    SportUIModel(
        sportId = 96,
        iconRes = R.drawable.sport_ic_mma,
        colorRes = R.color.sportColorMMA
    ),
    SportUIModel(
        sportId = 98,
        iconRes = R.drawable.sport_ic_lottery,
        colorRes = R.color.sportColorLottery
    ),
    SportUIModel(
        sportId = 100,
        iconRes = R.drawable.sport_ic_horse_racing,
        colorRes = R.color.sportColorVirtualHorseRacing
    ),
    SportUIModel(
        sportId = 101,
        iconRes = R.drawable.sport_ic_rugby,
        colorRes = R.color.sportColorRugby7
    ),
    SportUIModel(
        sportId = 102,
        iconRes = R.drawable.sport_ic_bicycling,
        colorRes = R.color.sportColorVirtualBicycling
    ),
    SportUIModel(
        sportId = 103,
        iconRes = R.drawable.sport_ic_virtual_dog_racing,
        colorRes = R.color.sportColorVirtualDogRacing
    ),
    SportUIModel(
        sportId = 104,
        iconRes = R.drawable.sport_ic_horse_racing,
        colorRes = R.color.sportColorVirtualHorseRacing
    ),
    SportUIModel(
        sportId = 105,
        iconRes = R.drawable.sport_ic_nascar,
        colorRes = R.color.sportColorVirtualAutoRacing
    ),
    SportUIModel(
        sportId = 106,
        iconRes = R.drawable.sport_ic_moto,
        colorRes = R.color.sportColorVirtualSpeedway
    ),
    SportUIModel(
        sportId = 107,
        iconRes = R.drawable.sport_ic_tennis,
        colorRes = R.color.sportColorVirtualTennis
    ),
    SportUIModel(
        sportId = 108,
        iconRes = R.drawable.sport_ic_virtual_dog_racing,
        colorRes = R.color.sportColorVirtualDogRacing
    ),
    SportUIModel(
        sportId = 109,
        iconRes = R.drawable.sport_ic_keno,
        colorRes = R.color.sportColorKeno
    ),
    SportUIModel(
        sportId = 110,
        iconRes = R.drawable.sport_ic_horse_racing,
        colorRes = R.color.sportColorHorseRacing
    ),
    SportUIModel(
        sportId = 111,
        iconRes = R.drawable.sport_ic_fishing,
        colorRes = R.color.sportColorFishing
    ),
    SportUIModel(
        sportId = 112,
        iconRes = R.drawable.sport_ic_cyber_games,
        colorRes = R.color.sportColorCyberGames
    ),
    SportUIModel(
        sportId = 113,
        iconRes = R.drawable.sport_ic_floorball,
        colorRes = R.color.sportColorFloorball
    ),
    SportUIModel(
        sportId = 114,
        iconRes = R.drawable.sport_ic_ski_nordic,
        colorRes = R.color.sportColorSkiNordic
    ),
    SportUIModel(
        sportId = 115,
        iconRes = R.drawable.sport_ic_pesapallo,
        colorRes = R.color.sportColorPesapallo
    ),
    SportUIModel(
        sportId = 116,
        iconRes = R.drawable.sport_ic_moto,
        colorRes = R.color.sportColorSpeedway
    ),
    SportUIModel(
        sportId = 117,
        iconRes = R.drawable.sport_ic_moto,
        colorRes = R.color.sportColorAutoMotoSport
    ),
    SportUIModel(
        sportId = 118,
        iconRes = R.drawable.sport_ic_dtm,
        colorRes = R.color.sportColorDTM
    ),
    SportUIModel(
        sportId = 119,
        iconRes = R.drawable.sport_ic_rally,
        colorRes = R.color.sportColorRally
    ),
    SportUIModel(
        sportId = 120,
        iconRes = R.drawable.sport_ic_nascar,
        colorRes = R.color.sportColorNascar
    ),
    SportUIModel(
        sportId = 121,
        iconRes = R.drawable.sport_ic_culture,
        colorRes = R.color.sportColorCulture
    ),
    SportUIModel(
        sportId = 122,
        iconRes = R.drawable.sport_ic_boxing,
        colorRes = R.color.sportColorVirtualBoxing
    ),
    SportUIModel(
        sportId = 123,
        iconRes = R.drawable.sport_ic_squash,
        colorRes = R.color.sportColorSquash
    ),
    SportUIModel(
        sportId = 124,
        iconRes = R.drawable.sport_ic_basketball,
        colorRes = R.color.sportColorVirtualBasketball
    ),
    SportUIModel(
        sportId = 125,
        iconRes = R.drawable.sport_ic_olympic_games,
        colorRes = R.color.sportColorOlympicGames
    ),
    SportUIModel(
        sportId = 126,
        iconRes = R.drawable.sport_ic_pool,
        colorRes = R.color.sportColorPool
    ),
    SportUIModel(
        sportId = 127,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorNetball
    ),
    SportUIModel(
        sportId = 128,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorBowling
    ),
    SportUIModel(
        sportId = 129,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorKabaddi
    ),
    SportUIModel(
        sportId = 130,
        iconRes = R.drawable.sport_ic_horse_racing,
        colorRes = R.color.sportColorHorseRacing
    ),
    SportUIModel(
        sportId = 131,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorSepaktakraw
    ),
    SportUIModel(
        sportId = 132,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorSkateboarding
    ),
    SportUIModel(
        sportId = 133,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorModernPentathlon
    ),
    SportUIModel(
        sportId = 134,
        iconRes = R.drawable.sport_ic_default,
        colorRes = R.color.sportColorTriathlon
    ),
    SportUIModel(
        sportId = 135,
        iconRes = R.drawable.sport_ic_hockey,
        colorRes = R.color.sportColorShortHockey
    ),
    SportUIModel(
        sportId = 136,
        iconRes = R.drawable.sport_ic_basketball,
        colorRes = R.color.sportColorBasketball3x3
    ),
    SportUIModel(
        sportId = 137,
        iconRes = R.drawable.sport_ic_volleyball,
        colorRes = R.color.sportColorGaelicFootball
    ),
    SportUIModel(
        sportId = 138,
        iconRes = R.drawable.sport_ic_cyber_football,
        colorRes = R.color.sportColorCyberFootball
    ),
    SportUIModel(
        sportId = 139,
        iconRes = R.drawable.sport_ic_cyber_tennis,
        colorRes = R.color.sportColorCyberTennis
    ),
    SportUIModel(
        sportId = 140,
        iconRes = R.drawable.sport_ic_cyber_basketball,
        colorRes = R.color.sportColorCyberBasketball
    ),
    SportUIModel(
        sportId = 141,
        iconRes = R.drawable.sport_ic_cyber_hockey,
        colorRes = R.color.sportColorCyberHockey
    )
)

/**
 * Returns the table entry for sportId, or defaultSportUIModel when there is none. For example, 1
 * returns the football icon and color, 14 falls in a gap and returns the default, and
 * Integer.MIN_VALUE also returns the default, since no entry uses it. Each call scans the fixed
 * table from the start, so the cost is at most one pass over its entries, and it never returns
 * null.
 */
fun findSportUIModelBySportId(sportId: Int): SportUIModel {
    // firstOrNull stops at the first match, so if an ID were ever listed twice the earlier entry
    // would win; the elvis operator swaps a missing match for the default.
    return sportUIModelList.firstOrNull { it.sportId == sportId } ?: defaultSportUIModel
}

@JvmName("findSportUIModelBySportIdExt")
fun Int.findSportUIModelBySportId(): SportUIModel = findSportUIModelBySportId(this)
