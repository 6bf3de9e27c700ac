/*
 * Joins the system placement contract with BonusBet, adding no members itself.
 */
package com.welteza.app.model

interface PlaceSystemBonusBet : PlaceSystemBet, BonusBet
