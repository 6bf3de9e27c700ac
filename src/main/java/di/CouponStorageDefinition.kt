package di

import app.storage.CouponStorageImpl

/**
 * Creates a new CouponStorageImpl per call with no constructor dependencies.
 */
object CouponStorageDefinition : (ca0.a_2, z90.a_2) -> CouponStorageImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): CouponStorageImpl {
        return CouponStorageImpl()
    }
}
