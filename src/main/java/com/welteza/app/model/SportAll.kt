package com.welteza.app.model

import app.drive.Sport

/** The "all sports" tab: sport id 0, the id the sport list keeps for no particular sport. */
val sportAll = Sport(0, "All sports", null)
