/*
 * Holds fifteen days in milliseconds (15 × 86,400,000 = 1,296,000,000).
 */
@file:JvmName("BaseHistoryViewModelKt")

package selrovik.zaldetec.com.remote20.authenticated.connect

const val FIFTEEN_DAY_MILLISECONDS = 1296000000L
