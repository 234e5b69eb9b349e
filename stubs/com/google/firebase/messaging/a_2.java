package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

// Stand-in for Firebase Messaging's token store: keeps the app's messaging token in its own
// SharedPreferences file, so later starts reuse it.
public final class a_2 {
    private static final String KEY = "token";

    private final SharedPreferences preferences;

    public a_2(Context context) {
        this.preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences.getString(KEY, null);
    }

    public void saveToken(String token) {
        preferences.edit().putString(KEY, token).apply();
    }
}
