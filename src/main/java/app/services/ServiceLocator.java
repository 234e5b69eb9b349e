package app.services;

import android.content.Context;

import androidx.appcompat.widget.o_2;

import j0.d_2;

import app.component.NullChecks;

public final class ServiceLocator {

    /**
     * Requires a non-null context. The lookup runs on its application context, never the caller's
     * own.
     */
    public static final <T> T getService(Context context, Class<T> clazz) {
        NullChecks.checkNotNullParameter(context, "context");
        return o_2.b(d_2.j(context.getApplicationContext()), clazz);
    }
}
