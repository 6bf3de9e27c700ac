/*
 * Combines the fast placement contract with BonusBet, adding no members.
 */
package com.welteza.app.model

interface PlaceFastBonusBet : PlaceFastBet, BonusBet
