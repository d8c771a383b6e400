/*
 * Declares a bottom-sheet dialog fragment with no behaviour of its own.
 */
package selrovik.zaldetec.com.remote20.amico

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AmicoInfoBottomSheet : BottomSheetDialogFragment()
