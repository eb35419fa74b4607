/*
 * Bridges the "retail_assistant" method channel to AssistantSdk. Attaching creates the channel and
 * makes this plug-in its handler; Dart's initialize call then builds a SearchConfig from the map
 * it passes and registers callback objects that all share one AssistantChannel. The notify* calls
 * hand Dart's answers to the flow handlers stored on that shared channel. Each call gets exactly
 * one reply: success with null, notImplemented for an unknown name, or an "assistant_error" error
 * when any step throws.
 */
package app.assistant;

import android.app.Application;
import android.content.Context;

import app.lorvonia.Assistant;
import app.response.GenericResultMapper;
import app.response.ItemResultMapper;
import app.response.OrderResultMapper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * The assistant's Flutter plug-in: Dart's calls on its channel reach AssistantSdk (the config map
 * through ConfigUtils and LocaleUtils, Dart's answers through the app.response mappers), and the
 * assistant's callbacks go back to Dart through AssistantChannel. Registers the "image" platform view.
 */
public final class AssistantPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler
{
    /**
     * Set on attach; initialize casts it to Application, which relies on the binding's application
     * context being the Application itself.
     */
    private Context          context;
    private AssistantChannel channel;

    @Override
    public final void onAttachedToEngine (FlutterPluginBinding binding)
    {
        context = binding.getApplicationContext();
        // This one channel object is shared by the plug-in and every callback created in
        // initialize, so the handlers those callbacks store are the ones the notify* cases read.
        channel = new AssistantChannel(new MethodChannel(binding.getBinaryMessenger(), "retail_assistant"));
        channel.methodChannel.setMethodCallHandler(this);
        binding.getPlatformViewRegistry().registerViewFactory("image", new ImagePlatformViewFactory());
    }

    @Override
    public final void onDetachedFromEngine (FlutterPluginBinding binding)
    {
        // Only the call handler is removed; the channel and any registered callbacks stay in
        // place.
        channel.methodChannel.setMethodCallHandler(null);
    }

    @Override
    public final void onMethodCall (MethodCall call, MethodChannel.Result result)
    {
        try
        {
            switch (call.method)
            {
                case "initialize":
                    // A non-map argument throws ClassCastException here, which the catch below
                    // turns into an error reply.
                    initialize((Map<String, Object>) call.arguments);
                    break;
                case "setSearchListener":
                    AssistantSdk.setDataSource(new SearchListenerCallbacks(channel));
                    break;
                case "startSession":
                    Integer mode = call.argument("mode");
                    // When Dart passes no mode, AssistantSdk.secondaryMode is used instead.
                    AssistantSdk.startSession(mode != null ? mode : AssistantSdk.secondaryMode, null);
                    break;
                case "stopSession":
                    AssistantSdk.instance2.killAssistant();
                    break;
                case "notifySearchResult":
                    // If no search flow is waiting, resolutionHandler is still null and the call
                    // ends in the error reply below.
                    channel.resolutionHandler.resolve(ItemResultMapper.map(call.argument("type"), call.argument("outcome")));
                    break;
                case "notifySearchListenerResult":
                    channel.pendingHandler.resolve(ItemResultMapper.map(call.argument("type"), call.argument("outcome")));
                    break;
                case "notifyNavigationResult":
                    channel.navigationHandler.handleResponse(GenericResultMapper.map(call.argument("type"), call.argument("outcome")));
                    break;
                case "notifyOrderManagementResult":
                    channel.orderHandler.handleResponse(OrderResultMapper.map(call.argument("type"), call.argument("outcome")));
                    break;
                case "showContextualOnboarding":
                    Assistant.showContextualOnboarding(new ContextualOnboardingCallbacks(channel));
                    break;
                default:
                    // The early return keeps success from also being sent for an unknown method.
                    result.notImplemented();
                    return;
            }
            result.success(null);
        }
        catch (Exception e)
        {
            // Any failure in any case reaches Dart as "assistant_error" with the exception's
            // message.
            result.error("assistant_error", e.getLocalizedMessage(), null);
        }
    }

    /** The config map is kept by ConfigUtils; the callbacks are set before the assistant starts. */
    private void initialize (Map<String, Object> config)
    {
        // The map is stored first because every ConfigUtils getter below reads it.
        ConfigUtils.setConfig(config);
        SearchConfig.SearchConfigBuilder builder = new SearchConfig.SearchConfigBuilder();
        builder.name    = ConfigUtils.getString("assistantId");
        builder.journey = ConfigUtils.getString("apiKey");
        // Any environment value other than "PRODUCTION" leaves the builder's default in place.
        if ("PRODUCTION".equals(ConfigUtils.getString("environment")))
            builder.setEnvironment(AssistantSdk.Environment2.PRODUCTION);
        builder.setLocales(LocaleUtils.localesForTags(ConfigUtils.getList("requestedLocales")));
        builder.setLocale2(LocaleUtils.localeForTag(ConfigUtils.getString("defaultLocale")));
        builder.popupLayout = ConfigUtils.buildConfigOptions();
        builder.setCardStyle(ConfigUtils.getSurfaceStyle());
        builder.setLayoutStyle(ConfigUtils.getTriggerStyle());

        // The callbacks are registered before initialize so they are in place when the assistant
        // starts.
        AssistantSdk.setEventSink(new AssistantCallbacks(channel));
        AssistantSdk.setListener(new StateCallbacks(channel));
        AssistantSdk.addListener(new VoiceAssistCallbacks(channel));
        AssistantSdk.initialize((Application) context, builder.build());
    }
}
