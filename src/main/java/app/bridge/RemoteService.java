package app.bridge;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Most methods take an r1 callback. logEventAt, getFileBytes, getUserEvents and queryEvents take
 * none, so their results come only from the return value.
 */
public interface RemoteService extends IInterface {
    void stopUpdates(r1 callback);

    List getUserProperties(String appId, String origin, boolean includeInternal, r1 callback);

    void uploadBatch(c_2 batch, r1 callback);

    List getPurchaseHistory(Bundle params, r1 callback) throws RemoteException;

    void sendBundle(Bundle params, r1 callback);

    List getConversionEvents(String appId, String origin, r1 callback) throws RemoteException;

    f_2 getConfig(r1 callback);

    void registerListener(v1_2 listener, r1 callback);

    void disconnect(r1 callback);

    String getInstanceId(r1 callback);

    void startSession(r1 callback);

    void initialize(r1 callback);

    /**
     * The timestamp comes first here, while the string arguments lead in the other methods.
     */
    void logEventAt(long timestamp, String appId, String origin, String name);

    void endSession(r1 callback);

    void flush(r1 callback);

    byte[] getFileBytes(v_2 request, String name) throws RemoteException;

    void release(r1 callback);

    List getUserEvents(String appId, String origin, String name) throws RemoteException;

    void sendPayload(v_2 payload, r1 callback);

    List queryEvents(String appId, String origin, String name, boolean includeInternal);
}
