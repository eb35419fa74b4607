/*
 * Bundles callbacks used during SDK setup: a provider that wraps each ListenerEvent in a
 * ListenerAdapter, a module callback that supplies a single ImageTransform spec, and a completion
 * hook that passes its flag to FacebookSdk.e. Static helpers test a tree node against a predicate,
 * install a new ContextHolder instance and null-check three parameters.
 */
package app.glue;

import android.net.Uri;

import com.facebook.FacebookSdk;

import java.util.Map;

import intrinsics.Intrinsics;

import functions.Function1;

import tree.TreeNode;

import modules.InterceptorProvider;
import modules.ModuleSpec;

import transforms.ImageTransform;

import appcontext.ContextHolder;

import providers.Provider2;

import registry.ModuleRegistry;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.Sizes;

import listeners.ListenerEvent;

import events.ListenerAdapter;

public final class FacebookInitializer implements Provider2, ModuleRegistry.Callback, InterceptorProvider, ConfigModule.SizeApi.Reply {
    public static boolean testNode(TreeNode.TreeNodeValue node, Function1 predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");

        // The predicate's result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException and a non-Boolean result throws ClassCastException.
        return (Boolean) predicate.invoke(node);
    }

    /**
     * Computes (amount - middle) * value + passthrough; for example, amount 5, middle 3, value 2
     * and passthrough 1 give 2 * 2 + 1 = 5.
     */
    public static float scaleAndShift(float amount, float middle, float value, float passthrough) {
        float diff = amount - middle;
        float intermediate = diff * value;

        return intermediate + passthrough;
    }

    public static void installContextHolder() {
        ContextHolder.setInstance(new ContextHolder());
    }

    public static void checkParameters(ComponentScope a, String aString, ComponentKey b, String bString, ComponentOwner c, String cString) {
        Intrinsics.checkNotNullParameter(a, aString);
        Intrinsics.checkNotNullParameter(b, bString);
        Intrinsics.checkNotNullParameter(c, cString);
    }

    @Override
    public void onReply(Object p1) {
        int value = Sizes.SizeSpec.value;
    }

    @Override
    public Object apply(Object p1) {
        ListenerEvent event = (ListenerEvent) p1;

        return new ListenerAdapter(event);
    }

    @Override
    public ModuleSpec[] createSpecsFor(Uri p1, Map p2) {
        // The URI and map are ignored, and each call returns a new one-element array.
        return createSpecs();
    }

    public ModuleSpec[] createSpecs() {
        return new ModuleSpec[] { new ImageTransform() };
    }

    @Override
    public void onCompleted(boolean p1) {
        FacebookSdk.e(p1);
    }
}
