package modules;

import android.net.Uri;

import java.util.Map;

/** Gives the interceptors for a uri and its headers. */
public interface InterceptorProvider {
    ModuleSpec[] createInterceptors(Uri uri, Map map);
}
