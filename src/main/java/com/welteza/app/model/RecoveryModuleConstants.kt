/*
 * Lists sample navigation commands for the four recovery steps, all with the same phone number;
 * only step four also carries an SMS code, wrapped in a bundle.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.RecoveryStep1NavCmd
import com.welteza.app.model.navCmd.RecoveryStep2NavCmd
import com.welteza.app.model.navCmd.RecoveryStep3NavCmd
import com.welteza.app.model.navCmd.RecoveryStep4NavCmd

val recoveryModuleTestNavCmdList: List<NavCmd> = listOf(
    RecoveryStep1NavCmd("+70000000000"),
    RecoveryStep2NavCmd("+70000000000"),
    RecoveryStep3NavCmd("+70000000000"),
    RecoveryStep4NavCmd(RecoveryStep4Bundle("+70000000000", "1234")),
)
