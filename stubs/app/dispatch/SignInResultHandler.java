package app.dispatch;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import account.AccountAccessor;
import account.BaseClient;
import connection.ConnectionStatus;

// Stand-in for Play services' sign-in result handler: keeps the account and scopes, or the failure.
public final class SignInResultHandler {
    public final BaseClient client;
    public boolean ready;
    public AccountAccessor accountAccessor;
    public Set<Scope> scopes;
    public ConnectionStatus failure;

    public SignInResultHandler(BaseClient client, boolean ready) {
        this.client = client;
        this.ready = ready;
    }

    public void onSignInFailed(ConnectionStatus status) {
        failure = status;
    }
}
