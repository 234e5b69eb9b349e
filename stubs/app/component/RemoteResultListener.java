package app.component;

import android.os.RemoteException;

import wrapper.BinderWrapper;

// Stand-in for the ads SDK's remote result listener.
public interface RemoteResultListener {
    void onResult(BinderWrapper result) throws RemoteException;
}
