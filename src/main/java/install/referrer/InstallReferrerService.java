/*
 * Binder interface with one call that sends a Bundle to a remote service and gets a Bundle back.
 * Stub.asInterface returns the local implementation registered under the descriptor string when
 * the binder has one. Otherwise it wraps the binder in Proxy, which writes the descriptor and the
 * request into a Parcel and reads the reply.
 */
package install.referrer;

import A2.b_2;
import A2.c_2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends b_2 implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            // A null binder yields null instead of a proxy.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(
                    "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) queryLocalInterface;
            }
            return new Proxy(binder);
        }

        public static final class Proxy extends A2.a_2 implements InstallReferrerService {
            Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int i = c_2.a;
                // The 1 marks a present bundle ahead of its contents, so bundle must be non-null
                // or writeToParcel throws.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                // Sends the request to the remote service and returns its reply.
                Parcel reply = u(data);
                // A leading 0 in the reply stands for a null result; any other value is followed
                // by the bundle.
                Bundle result = (Bundle) (reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply));
                reply.recycle();
                return result;
            }
        }
    }
}
