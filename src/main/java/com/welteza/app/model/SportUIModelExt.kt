/*
 * Maps numeric sport ids to a drawable and an optional color through one fixed list, and gives
 * each id's index in that list. Lookups scan the list in order. An unknown id falls back to a
 * default-drawable model. The index lookup returns Int.MAX_VALUE for null, zero or unknown ids.
 * The Int and Int? extensions forward to the plain functions.
 */
package com.welteza.app.model

import com.welteza.app.kz.R

/**
 * List order matters because findSportUIModelPosition returns the list index: the entry with id
 * -20199 sits at index 0, id 1 at index 1, and id 29 at index 14. Ids are not contiguous, and
 * several ids share one drawable (1, 11 and 89 all use the football icon), so a drawable alone
 * does not identify a sport. Entries given only an id and a drawable take SportUIModel's default
 * for the color argument. The id 0 entry at the end is reached by findSportUIModel but never by
 * the position lookup.
 */
private val sportUIModelList = listOf(
    SportUIModel(-20199, R.drawable.ic_sport_all, SportColorAll()),
    SportUIModel(1, R.drawable.ic_sport_football, SportColorCustom(R.color.sport_football_color)),
    SportUIModel(2, R.drawable.ic_sport_hockey, SportColorCustom(R.color.sport_hockey_color)),
    SportUIModel(3, R.drawable.ic_sport_tennis, SportColorCustom(R.color.sport_tennis_color)),
    SportUIModel(4, R.drawable.ic_sport_snooker),
    SportUIModel(5, R.drawable.ic_sport_basketball, SportColorCustom(R.color.sport_basketball_color)),
    SportUIModel(6, R.drawable.ic_sport_american_football),
    SportUIModel(7, R.drawable.ic_sport_biathlon),
    SportUIModel(8, R.drawable.ic_sport_hockey_with_ball),
    SportUIModel(9, R.drawable.ic_sport_handball),
    SportUIModel(10, R.drawable.ic_sport_volleyball, SportColorCustom(R.color.sport_volleyball_color)),
    SportUIModel(11, R.drawable.ic_sport_football),
    SportUIModel(12, R.drawable.ic_sport_boxing, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(13, R.drawable.ic_sport_olympic_games),
    SportUIModel(29, R.drawable.ic_sport_baseball),
    SportUIModel(30, R.drawable.ic_sport_chess),
    SportUIModel(32, R.drawable.ic_sport_rugby),
    SportUIModel(33, R.drawable.ic_sport_formula_1),
    SportUIModel(35, R.drawable.ic_sport_beach_football),
    SportUIModel(37, R.drawable.ic_sport_curling),
    SportUIModel(38, R.drawable.ic_sport_ski),
    SportUIModel(39, R.drawable.ic_sport_ski_jump),
    SportUIModel(40, R.drawable.ic_sport_table_tennis, SportColorCustom(R.color.sport_table_tennis_color)),
    SportUIModel(41, R.drawable.ic_sport_water_polo),
    SportUIModel(44, R.drawable.ic_sport_bicycling),
    SportUIModel(45, R.drawable.ic_sport_beach_handball),
    SportUIModel(46, R.drawable.ic_sport_rugby),
    SportUIModel(47, R.drawable.ic_sport_darts),
    SportUIModel(48, R.drawable.ic_sport_moto),
    SportUIModel(49, R.drawable.ic_sport_horse_racing),
    SportUIModel(51, R.drawable.ic_sport_badminton),
    SportUIModel(52, R.drawable.ic_sport_judo, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(53, R.drawable.ic_sport_athletics),
    SportUIModel(54, R.drawable.ic_sport_sailing),
    SportUIModel(55, R.drawable.ic_sport_pistol_shooting),
    SportUIModel(56, R.drawable.ic_sport_archery),
    SportUIModel(57, R.drawable.ic_sport_pistol_shooting),
    SportUIModel(58, R.drawable.ic_sport_rowing_academic),
    SportUIModel(59, R.drawable.ic_sport_swimming),
    SportUIModel(60, R.drawable.ic_sport_beach_volleyball),
    SportUIModel(61, R.drawable.ic_sport_water_jump),
    SportUIModel(62, R.drawable.ic_sport_softball),
    SportUIModel(63, R.drawable.ic_sport_gymnastics),
    SportUIModel(64, R.drawable.ic_sport_pidgeon_shooting),
    SportUIModel(65, R.drawable.ic_sport_weightlifting),
    SportUIModel(66, R.drawable.ic_sport_greco_roman_wrestling, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(67, R.drawable.ic_sport_field_hockey),
    SportUIModel(68, R.drawable.ic_sport_kayaking_and_canoeing),
    SportUIModel(69, R.drawable.ic_sport_freestyle_wrestling, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(70, R.drawable.ic_sport_synchronized_swimming),
    SportUIModel(72, R.drawable.ic_sport_lacrosse),
    SportUIModel(73, R.drawable.ic_sport_cricket),
    SportUIModel(74, R.drawable.ic_sport_bobsleigh),
    SportUIModel(75, R.drawable.ic_sport_alpine_skiing),
    SportUIModel(76, R.drawable.ic_sport_skating),
    SportUIModel(79, R.drawable.ic_sport_sleigh),
    SportUIModel(80, R.drawable.ic_sport_skeleton),
    SportUIModel(81, R.drawable.ic_sport_snowboarding),
    SportUIModel(82, R.drawable.ic_sport_figure_skating),
    SportUIModel(83, R.drawable.ic_sport_ski),
    SportUIModel(84, R.drawable.ic_sport_short_track),
    SportUIModel(85, R.drawable.ic_sport_rugby),
    SportUIModel(88, R.drawable.ic_sport_politics),
    SportUIModel(89, R.drawable.ic_sport_football),
    SportUIModel(90, R.drawable.ic_sport_golf),
    SportUIModel(91, R.drawable.ic_sport_australian_football),
    SportUIModel(93, R.drawable.ic_sport_balls),
    SportUIModel(94, R.drawable.ic_sport_default),
    SportUIModel(95, R.drawable.ic_sport_football, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(96, R.drawable.ic_sport_mma, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(98, R.drawable.ic_sport_lottery),
    SportUIModel(100, R.drawable.ic_sport_virtual_horse_racing, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(101, R.drawable.ic_sport_rugby),
    SportUIModel(102, R.drawable.ic_sport_virtual_cycling_races, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(103, R.drawable.ic_sport_virtual_dog_racing, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(104, R.drawable.ic_sport_horse_racing, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(105, R.drawable.ic_sport_virtual_car_racing, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(106, R.drawable.ic_sport_moto, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(107, R.drawable.ic_sport_tennis, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(108, R.drawable.ic_sport_virtual_dog_racing, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(109, R.drawable.ic_sport_keno),
    SportUIModel(110, R.drawable.ic_sport_horse_racing),
    SportUIModel(111, R.drawable.ic_sport_fishing),
    SportUIModel(112, R.drawable.ic_sport_cyber_games, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(113, R.drawable.ic_sport_floorball),
    SportUIModel(114, R.drawable.ic_sport_ski_nordic),
    SportUIModel(115, R.drawable.ic_sport_pesapallo),
    SportUIModel(116, R.drawable.ic_sport_speedway),
    SportUIModel(117, R.drawable.ic_sport_moto),
    SportUIModel(118, R.drawable.ic_sport_dtm),
    SportUIModel(119, R.drawable.ic_sport_rally),
    SportUIModel(120, R.drawable.ic_sport_nascar),
    SportUIModel(121, R.drawable.ic_sport_culture),
    SportUIModel(122, R.drawable.ic_sport_virtual_boxing, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(123, R.drawable.ic_sport_squash),
    SportUIModel(124, R.drawable.ic_sport_virtual_basketball, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(125, R.drawable.ic_sport_universiade),
    SportUIModel(126, R.drawable.ic_sport_pool),
    SportUIModel(127, R.drawable.ic_sport_netball),
    SportUIModel(128, R.drawable.ic_sport_bowling),
    SportUIModel(129, R.drawable.ic_sport_kabaddi),
    SportUIModel(130, R.drawable.ic_sport_horse_racing),
    SportUIModel(131, R.drawable.ic_sport_sepaktakrau),
    SportUIModel(132, R.drawable.ic_sport_skateboarding),
    SportUIModel(133, R.drawable.ic_sport_modern_pentathlon),
    SportUIModel(134, R.drawable.ic_sport_triathlon),
    SportUIModel(135, R.drawable.ic_sport_hockey),
    SportUIModel(136, R.drawable.ic_sport_streetball),
    SportUIModel(137, R.drawable.ic_sport_volleyball),
    SportUIModel(138, R.drawable.ic_sport_cyber_football, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(139, R.drawable.ic_sport_cyber_tennis, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(140, R.drawable.ic_sport_cyber_basketball, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(141, R.drawable.ic_sport_cyber_hockey, SportColorCustom(R.color.sport_cyber_color)),
    SportUIModel(142, R.drawable.ic_sport_wrestling, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(143, R.drawable.ic_sport_fistfighting, SportColorCustom(R.color.sport_fighting_color)),
    SportUIModel(144, R.drawable.ic_sport_techball),
    SportUIModel(145, R.drawable.ic_sport_table_football),
    SportUIModel(0, R.drawable.ic_sport_default)
)

/**
 * Never returns null. An id missing from the list, such as 999, yields a fresh SportUIModel(999,
 * ic_sport_default) built on each call, so the caller still gets its own id back, with the color
 * left to SportUIModel's default.
 */
fun findSportUIModel(sportId: Int): SportUIModel {
    return sportUIModelList.find { it.sportId == sportId } ?: SportUIModel(sportId, R.drawable.ic_sport_default)
}

/**
 * Gives the index of sportId in sportUIModelList, or Int.MAX_VALUE when there is none, so an
 * unknown id compares greater than every listed one. Example: 3 gives 3, 29 gives 14, -20199 gives
 * 0, and 999 gives Int.MAX_VALUE.
 */
fun findSportUIModelPosition(sportId: Int?): Int {
    // Zero is handled here together with null, so the id 0 entry at the end of the list never
    // reports its index: findSportUIModelPosition(0) is Int.MAX_VALUE, not the last index.
    if (sportId == null || sportId == 0) return Int.MAX_VALUE
    // forEachIndexed is inline, so the return inside the lambda exits this function with the first
    // matching index rather than just ending one iteration.
    sportUIModelList.forEachIndexed { index, model ->
        if (model.sportId == sportId) return index
    }
    // Reached only when no entry matched, giving the same result as null or zero.
    return Int.MAX_VALUE
}

/**
 * On the JVM this extension would compile to the same findSportUIModel(int) signature as the
 * top-level function above, so JvmName gives it a distinct name; Kotlin callers still write
 * id.findSportUIModel().
 */
@JvmName("findSportUIModelOf")
fun Int.findSportUIModel(): SportUIModel = findSportUIModel(this)

/**
 * The nullable receiver becomes a boxed Integer parameter, which matches
 * findSportUIModelPosition(Int?), hence its own JVM name. It can be called on null and then
 * returns Int.MAX_VALUE.
 */
@JvmName("findSportUIModelPositionOf")
fun Int?.findSportUIModelPosition(): Int = findSportUIModelPosition(this)
