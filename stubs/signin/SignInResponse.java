package signin;

import account.AccountResolution;
import connection.ConnectionStatus;

// Stand-in for Play services' sign-in response: the sign-in status and the resolved account.
public final class SignInResponse {
    public final ConnectionStatus connectionResult;
    public final AccountResolution resolveAccountResponse;

    public SignInResponse(ConnectionStatus connectionResult, AccountResolution resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
