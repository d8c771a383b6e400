/*
 * Plan choices; isInfinity is true for every constant except STANDARD.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

enum class PlanOptions {
    INFINITY,
    INFINITY_WITH_TEAM,
    STANDARD,
    NONE;

    val isInfinity: Boolean get() = this.ordinal != STANDARD.ordinal
}
