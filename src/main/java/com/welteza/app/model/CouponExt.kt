package com.welteza.app.model


// one chain item per distinct match, in coupon order
fun Coupon.toMatchChain(): MatchChain {
    val uniqItems = this
        .items
        .fold(mutableListOf<MatchChain.Item>()) { acc, couponItem ->
            val item = acc.firstOrNull { it.matchId == couponItem.match.id }

            if (item == null) {
                acc.add(MatchChain.Item(couponItem.match))
            }
            acc
        }

    return MatchChain(uniqItems)
}
