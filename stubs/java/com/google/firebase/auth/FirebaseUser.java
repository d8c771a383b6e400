package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.CompletedTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Authentication's user (not served here): an account of {@link FirebaseAuth}.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String provider;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(String uid, String email, String displayName, String provider) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.provider = provider;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The token's claims name the user ("sub"), its email and the sign-in provider. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", uid);
        claims.put("user_id", uid);
        if (email != null) claims.put("email", email);
        claims.put("sign_in_provider", provider);
        return CompletedTask.success(new GetTokenResult(uid + "." + System.currentTimeMillis(), claims));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.getDisplayName() != null) displayName = request.getDisplayName();
        if (request.getPhotoUri() != null) photoUrl = request.getPhotoUri();
        return CompletedTask.success(null);
    }
}
