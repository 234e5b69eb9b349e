/*
 * Fetches a Hilt entry point of the requested type from the application reached through any given
 * context, after a null check on that context.
 */
package app.services;

import android.content.Context;

import dagger.hilt.EntryPoints;

import dagger.hilt.android.internal.Contexts;

import app.component.NullChecks;

public final class ServiceLocator {

    public static final <T> T getService(Context context, Class<T> clazz) {
        NullChecks.checkNotNullParameter(context, "context");
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), clazz);
    }
}
