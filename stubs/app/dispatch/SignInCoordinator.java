package app.dispatch;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import account.BaseClient;

// Stand-in for Play services' sign-in coordinator: the handler told of the outcome, the requested
// scopes and the sign-in client.
public final class SignInCoordinator {
    public final SignInResultHandler callback;
    public final Set<Scope> scopes;
    public final BaseClient client;

    public SignInCoordinator(SignInResultHandler callback, Set<Scope> scopes, BaseClient client) {
        this.callback = callback;
        this.scopes = scopes;
        this.client = client;
    }
}
