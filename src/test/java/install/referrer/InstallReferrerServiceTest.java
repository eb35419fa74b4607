/*
 * Tests the client proxy returned by InstallReferrerService.Stub.asInterface against an in-process
 * binder that plays the store's side of the install-referrer call. StoreBinder reads the request
 * bundle from the parcel and replies with a referrer built from the requested package name. The
 * final assertion therefore proves that both the request and the reply were marshalled.
 */
package install.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
    private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /** The store's side: answers with the referrer for the package named in the request. */
    static class StoreBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface fails unless the proxy wrote this same descriptor token first.
            data.enforceInterface(DESCRIPTOR);
            // A leading int says whether a bundle follows: 0 means null, anything else means a
            // parcelled bundle.
            Bundle request = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
            Bundle answer = new Bundle();
            answer.putString("install_referrer", "utm_source=" + request.getString("package_name"));
            // The reply is laid out as the proxy must read it: the no-exception header, the
            // presence flag 1, then the bundle.
            reply.writeNoException();
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }

    @Test
    public void proxyMarshalsTheRequestAndTheReply() throws Exception {
        // A null binder yields a null service instead of a proxy.
        assertNull(InstallReferrerService.Stub.asInterface(null));
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(new StoreBinder());
        Bundle request = new Bundle();
        request.putString("package_name", "app.android");

        Bundle reply = service.getInstallReferrer(request);

        assertEquals("utm_source=app.android", reply.getString("install_referrer"));
    }
}
