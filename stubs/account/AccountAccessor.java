package account;

// Stand-in for Play services' account accessor of the signed-in account (nothing reads its parts).
public final class AccountAccessor {
}
