package account;

// Stand-in for Play services' account accessor: the signed-in account's name.
public final class AccountAccessor {
    public final String accountName;

    public AccountAccessor(String accountName) {
        this.accountName = accountName;
    }
}
