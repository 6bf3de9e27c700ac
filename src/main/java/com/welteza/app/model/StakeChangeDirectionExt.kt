package com.welteza.app.model

import app.drive.Stake

/** calculateChangeDirection with the old stake as receiver. */
fun Stake?.calculateChangeDirection(newStake: Stake?): ChangeDirection? = calculateChangeDirection(this, newStake)
