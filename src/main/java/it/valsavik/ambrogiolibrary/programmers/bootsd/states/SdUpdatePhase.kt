/*
 * Names the phases an SD update goes through, ending in Error or Completed.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.states

enum class SdUpdatePhase {
    None,
    Check,
    Erase,
    Write,
    Error,
    Completed
}
