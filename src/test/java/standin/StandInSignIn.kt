package standin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContract
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import java.util.Date
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The host's sign-in screens, which this machine lacks: Google Play services' account picker (behind
 * play-services-auth's SignInHubActivity) and Facebook's login screen (behind the Facebook SDK's FacebookActivity).
 * When the app starts one of those activities for a result, and its manifest declares it, the screen answers at once
 * as the phone's one account signing in: Google gives [GOOGLE_EMAIL]'s account with an ID token, Facebook an access
 * token of user [FACEBOOK_USER] with the permissions asked for. Each token is a JWT naming the account, its e-mail and
 * name, which the Auth stand-in reads. Every other activity starts as Robolectric starts it.
 */
@Implements(ActivityResultContract::class)
class ShadowSignInScreens {

    @RealObject
    private lateinit var contract: ActivityResultContract<Any?, Any?>

    @Implementation
    fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? {
        val request = input as? Intent ?: return null
        if (context.packageManager.resolveActivity(request, 0) == null) return null
        val answer = when (request.component?.className) {
            SignInHubActivity::class.java.name -> Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", GoogleSignInAccount.zaa("google-$GOOGLE_EMAIL", jwt("sub" to "google-$GOOGLE_EMAIL",
                    "email" to GOOGLE_EMAIL, "name" to "Garden Owner"), GOOGLE_EMAIL, "Garden Owner", "Garden", "Owner", null,
                    System.currentTimeMillis() / 1000 + 3600, "google-$GOOGLE_EMAIL", emptySet<Scope>()))
            FacebookActivity::class.java.name -> {
                val login = request.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
                val token = AccessToken(jwt("sub" to FACEBOOK_USER, "email" to FACEBOOK_EMAIL, "name" to "Lawn Keeper"),
                    login.applicationId, FACEBOOK_USER, login.permissions, null, null,
                    AccessTokenSource.WEB_VIEW, Date(System.currentTimeMillis() + 3_600_000), Date(), null)
                Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(login, token))
            }
            else -> return null
        }
        return ActivityResultContract.SynchronousResult(contract.parseResult(Activity.RESULT_OK, answer))
    }

    /** An unsigned JWT (header.claims.) with the [claims] given. */
    private fun jwt(vararg claims: Pair<String, String>) = listOf(JSONObject(mapOf("alg" to "none")), JSONObject(claims.toMap()))
        .joinToString(".", postfix = ".") { Base64.encodeToString(it.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

    companion object {
        const val GOOGLE_EMAIL = "garden.owner@example.com"
        const val FACEBOOK_USER = "100000001"
        const val FACEBOOK_EMAIL = "lawn.keeper@example.com"
    }
}
