package app.component;

import android.os.RemoteException;

import connection.ConnectionStatus;

// Stand-in for the ads SDK's remote listener of a status.
public interface RemoteStatusListener {
    void onStatus(ConnectionStatus status) throws RemoteException;
}
