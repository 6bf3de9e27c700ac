package app.di2

import app.coupon.wager.UserEditBundleMapper
import kotlin.jvm.functions.Function2

object UserEditBundleMapperDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Needs no dependencies, so each invoke call builds a fresh mapper.
        return UserEditBundleMapper()
    }
}
