/*
 * Combines the express placement contract with BonusBet, adding no members.
 */
package com.welteza.app.model

interface PlaceExpressBonusBet : PlaceExpressBet, BonusBet
