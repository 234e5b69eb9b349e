package account;

import connection.ConnectionStatus;

// Stand-in for Play services' resolve-account response: its status and the account accessor.
public final class AccountResolution {
    public final ConnectionStatus connectionResult;
    private final AccountAccessor accountAccessor;

    public AccountResolution(ConnectionStatus connectionResult, AccountAccessor accountAccessor) {
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
    }

    public AccountAccessor getAccountAccessor() {
        return accountAccessor;
    }
}
