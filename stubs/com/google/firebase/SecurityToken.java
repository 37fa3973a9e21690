// Stand-in for com.google.firebase.SecurityToken, a class with no published source (called from util/AppConfig.kt):
// the token is the upper-case hex MD5 of the context's package name. Kotlin callers write
// SecurityToken.Companion.getInstance().getToken(context); the field's class is not itself named Companion, as Kotlin
// would then take SecurityToken.Companion for that class (a Java class has no companion object) and not the field.
package com.google.firebase;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SecurityToken {
    public static final CompanionObject Companion = new CompanionObject();

    private static final SecurityToken INSTANCE = new SecurityToken();

    private SecurityToken() {
    }

    public String getToken(Context context) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder token = new StringBuilder();
        for (byte b : digest) {
            token.append(String.format("%02X", b));
        }
        return token.toString();
    }

    public static final class CompanionObject {
        private CompanionObject() {
        }

        public SecurityToken getInstance() {
            return INSTANCE;
        }
    }
}
