/*
 * Three marketing categories, with UNKNOWN as the catch-all value.
 */
package selrovik.zaldetec.com.remote20.promotions

enum class MktType{
    PROMO, NEWS, UNKNOWN
}
