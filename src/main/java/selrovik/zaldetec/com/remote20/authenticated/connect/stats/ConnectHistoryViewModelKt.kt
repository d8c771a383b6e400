/*
 * Defines one week in milliseconds: 7 × 86,400,000 = 604,800,000.
 */
@file:JvmName("ConnectHistoryViewModelKt")

package selrovik.zaldetec.com.remote20.authenticated.connect.stats

const val WEEK_MILLISECONDS = 60L * 60L * 1000L * 24L * 7L
