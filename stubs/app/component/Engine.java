// Stands in for the ads SDK's ad engine: holds the request state and the parts it was built with.
package app.component;

import android.content.Context;

public final class Engine {
    public final RequestState requestState;
    public final Context context;
    public final ParentInfo parentInfo;
    public final ErrorContext errorContext;
    public final LayoutSpec layoutSpec;
    public final StyleHolder styleHolder;

    public Engine(RequestState requestState, Context context, ParentInfo parentInfo, int slotIndex,
            ErrorContext errorContext, LayoutSpec layoutSpec, StyleHolder styleHolder) {
        this.requestState = requestState;
        this.context = context;
        this.parentInfo = parentInfo;
        this.errorContext = errorContext;
        this.layoutSpec = layoutSpec;
        this.styleHolder = styleHolder;
    }
}
