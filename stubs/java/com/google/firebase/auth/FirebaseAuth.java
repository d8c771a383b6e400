package com.google.firebase.auth;

import android.app.Activity;
import android.util.Base64;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.firebase.CompletedTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here), a
 * sign-in service: accounts live in memory for the process. Email accounts need a well-formed
 * address and a password of 6 or more characters; Google, Facebook and Apple sign-ins are accepted
 * and give one account per provider identity. A provider's token in JWT form (header.claims.signature)
 * names that identity ("sub") and gives the account its e-mail and name ("email", "name"), which the
 * service would take from the provider; the stand-in reads them from the token unverified.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return CompletedTask.failure(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        if (password == null || password.length() < 6)
            return CompletedTask.failure(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid."));
        if (accounts.containsKey(email))
            return CompletedTask.failure(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        FirebaseUser user = new FirebaseUser(newUid(), email, null, "password");
        accounts.put(email, user);
        passwords.put(email, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || !passwords.containsKey(email))
            return CompletedTask.failure(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        if (!passwords.get(email).equals(password))
            return CompletedTask.failure(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims = claims(credential.getSubject());
        String key = credential.getProvider() + ":" + claims.optString("sub", credential.getSubject());
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            user = new FirebaseUser(newUid(), claims.optString("email", null), claims.optString("name", null), credential.getProvider());
            accounts.put(key, user);
        }
        return signedIn(user);
    }

    /** The provider's own sign-in screen is not shown here: the sign-in is accepted at once. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return signInWithCredential(new AuthCredential(provider.getProviderId(), activity.getPackageName()));
    }

    /** A provider sign-in left pending by an earlier activity; the stand-in never leaves one. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!passwords.containsKey(email))
            return CompletedTask.failure(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        return CompletedTask.success(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return CompletedTask.success(new AuthResult(user));
    }

    /** The claims of a token in JWT form; none for another token. */
    private static JSONObject claims(String token) {
        String[] parts = token.split("\\.", -1);
        try {
            return new JSONObject(parts.length == 3 ? new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8) : "{}");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
