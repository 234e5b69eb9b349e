package measurement;

import android.os.RemoteException;

// Stand-in for the measurement SDK's remote service.
public interface MeasurementService {
    void onAppLaunch(AppMetadata metadata) throws RemoteException;
}
