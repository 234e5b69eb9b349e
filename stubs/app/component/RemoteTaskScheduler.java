package app.component;

import android.os.RemoteException;

import wrapper.BinderWrapper;

// Stand-in for the ads SDK's scheduler of tasks on a remote service.
public class RemoteTaskScheduler {
    public interface Service {
        boolean schedule(BinderWrapper task) throws RemoteException;
    }

    public final Service service;

    public RemoteTaskScheduler(Service service) {
        this.service = service;
    }
}
