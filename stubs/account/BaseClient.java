package account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

// Stand-in for Play services' API client: connected until disconnected; remembers the account its
// remote service was asked for.
public class BaseClient {
    public boolean connected = true;
    public AccountAccessor requestedAccessor;

    public void getRemoteService(AccountAccessor accessor, Set<Scope> scopes) {
        requestedAccessor = accessor;
    }

    public void disconnect() {
        connected = false;
    }
}
