/*
 * A Binder service interface (IInterface) for remote measurement calls: session and lifecycle
 * control, uploads, bundles and payloads, plus queries for user properties, events, config and
 * instance IDs, keyed by app ID and origin strings.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Most methods take a MetadataParcel callback. logEventAt, getFileBytes, getUserEvents and queryEvents take
 * none, so their results come only from the return value.
 */
public interface RemoteService extends IInterface {
    void stopUpdates(MetadataParcel callback);

    List getUserProperties(String appId, String origin, boolean includeInternal, MetadataParcel callback);

    void uploadBatch(BatchParcel batch, MetadataParcel callback);

    /**
     * Only getPurchaseHistory, getConversionEvents, getFileBytes and getUserEvents declare
     * RemoteException, so callers of these four must handle it; the other methods declare none.
     */
    List getPurchaseHistory(Bundle params, MetadataParcel callback) throws RemoteException;

    void sendBundle(Bundle params, MetadataParcel callback);

    List getConversionEvents(String appId, String origin, MetadataParcel callback) throws RemoteException;

    ConfigParcel getConfig(MetadataParcel callback);

    void registerListener(ListenerParcel listener, MetadataParcel callback);

    void disconnect(MetadataParcel callback);

    String getInstanceId(MetadataParcel callback);

    void startSession(MetadataParcel callback);

    void initialize(MetadataParcel callback);

    void logEventAt(long timestamp, String appId, String origin, String name);

    void endSession(MetadataParcel callback);

    void flush(MetadataParcel callback);

    byte[] getFileBytes(EventParcelBase request, String name) throws RemoteException;

    void release(MetadataParcel callback);

    List getUserEvents(String appId, String origin, String name) throws RemoteException;

    void sendPayload(EventParcelBase payload, MetadataParcel callback);

    List queryEvents(String appId, String origin, String name, boolean includeInternal);
}
