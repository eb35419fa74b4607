/* Stand-in for firebase-storage's component registrar, which no registry here serves: only the member this code calls. */
package com.google.firebase.storage;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in: firebase-storage is served by no registry this project reaches. It holds only the
 * component factory that app.glue.StorageComponents calls; cloud storage itself is not rebuilt,
 * so the component made is this plain object.
 */
public final class StorageRegistrar {
    public final ComponentContainer container;

    public StorageRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object a(ComponentContainer container) {
        return new StorageRegistrar(container);
    }
}
