/* Stand-in for the service side of the AIDL helper classes, which no Maven Central package serves: only the members this code calls. */
package A2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A local binder that is its own interface. */
public class b_2 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
