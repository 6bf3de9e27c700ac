package com.welteza.app.model

import app.drive.Sport

/** The "all sports" tab: sport id -20199, the id the lists and sport headers keep for all sports. */
val sportAll = Sport(-20199, "All sports", null)
