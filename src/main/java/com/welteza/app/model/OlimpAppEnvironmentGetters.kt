package com.welteza.app.model

import com.welteza.app.uiCore.UserRounder

// Getter-style calls of the user values in OlimpAppEnvironmentExt.kt.

fun OlimpAppEnvironment.getUserCurrency(): BetCurrency = userCurrency

fun OlimpAppEnvironment.getUserBetBalance(): BetBalance = userBetBalance

fun OlimpAppEnvironment.getUserRounder(): UserRounder = userRounder
