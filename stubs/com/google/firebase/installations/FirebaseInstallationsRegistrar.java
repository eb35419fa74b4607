/* Stand-in for firebase-installations' component registrar, which no registry here serves: only the member this code calls. */
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in: firebase-installations is served by no registry this project reaches. It holds only
 * the component factory that app.assistant.AssistantEnums calls; the installation service itself
 * is not rebuilt, so the component made is this plain object.
 */
public final class FirebaseInstallationsRegistrar {
    public final ComponentContainer container;

    public FirebaseInstallationsRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object a(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar(container);
    }
}
