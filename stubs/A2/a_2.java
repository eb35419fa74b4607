/* Stand-in for the client side of the AIDL helper classes, which no Maven Central package serves: only the members this code calls. */
package A2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A proxy that sends its calls to a remote binder. */
public class a_2 implements IInterface {
    private final IBinder remote;

    protected a_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends the first call of the interface with data and returns the reply, past its exception header. */
    protected final Parcel u(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
