/*
 * Carries the single required navigation argument userId into the migration screen. Both
 * conversions write it under the key "userId". The two factory methods read it back from a Bundle
 * or a SavedStateHandle and throw IllegalArgumentException when the key is absent or its value is
 * null.
 */
package selrovik.zaldetec.com.remote20.navigation.migration

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class MigrationDbFragmentArgs(
  val userId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MigrationDbFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(MigrationDbFragmentArgs::class.java.classLoader)
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return MigrationDbFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MigrationDbFragmentArgs {
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        // The value is read without a type check, so a non-String stored under "userId" is not
        // caught by the null check.
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return MigrationDbFragmentArgs(__userId)
    }
  }
}
