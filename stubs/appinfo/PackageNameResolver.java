package appinfo;

import android.content.Context;

// Stand-in for the ads SDK's package name lookup: the context's package.
public final class PackageNameResolver {
    public static String resolve(Context context) {
        return context.getPackageName();
    }
}
