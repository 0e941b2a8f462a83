/*
 * Client-side Binder plumbing for a remote service that returns a device identifier string.
 * asInterface turns an IBinder into an IDeviceIdService, returning the in-process object when one
 * is registered under the interface descriptor and otherwise wrapping the binder in Proxy, whose
 * getDeviceId marshals the call across processes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    abstract class DeviceIdServiceStub extends Binder implements IDeviceIdService {
        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            // queryLocalInterface yields an object only when the binder lives in this process, so
            // the cast avoids a needless transaction.
            if (localInterface != null && localInterface instanceof IDeviceIdService) {
                return (IDeviceIdService) localInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements IDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the service enforces, or the remote side
                    // rejects the call.
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Pooled parcels are returned even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
