/*
 * Static helpers for several jobs: animating views, filling "$" and "$$" placeholders in text from
 * entity values, collecting device and app details into maps, serializing handshake and text
 * requests into protobuf bytes, converting screen units, and registering listeners on the
 * StateMachine singleton. Placeholder filling runs extractPlaceholders to find the keys. It then
 * looks up values in the global EntityMapHolder map or in the given ActionRequest, turning
 * entities into text through toSpokenValue. The request builders read the AppContext,
 * DialogStateTracker and UserProfile singletons at call time, so their output reflects whatever
 * those hold at that moment. The class keeps no state of its own; the device id lives in
 * preferences and keyboard visibility comes from ViewUtils.keyboardShown.
 */
package app.voice;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import app.config.ActionRequest;
import app.config.Entity;
import app.config.EntityMap;
import app.config.EntityMapHolder;
import app.config.RequestContext;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangEntityPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangHandshakeRequestPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRequestHeaderPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRequestPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangTextRequestPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewHighlighter {

    /**
     * Scales the view back and forth between its current scale and the targets without end.
     * REVERSE mode runs each repeat in the opposite direction, so one full pulse out and back
     * takes twice the given duration.
     */
    public static void startPulseAnimation(final View view, final int duration, final float targetScaleX, final float targetScaleY) {
        final PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", targetScaleX);
        final PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", targetScaleY);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(0);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
        // Storing the running animator as the view's tag lets it be fetched later through getTag.
        // This replaces any tag the view already had.
        view.setTag(objectAnimator);
    }

    /**
     * Animates a view from its current height to the height its content needs at its current
     * width, over 300 ms with ease-in-out timing.
     */
    public static void expandView(final View v) {
        // Visibility is set first so the view is drawn while its height grows.
        v.setVisibility(View.VISIBLE);

        // EXACTLY with the current width fixes the width, and UNSPECIFIED lets the height become
        // whatever the content needs at that width.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int targetHeight = v.getMeasuredHeight();

        // When the view already has the wanted height, no animator is created and nothing changes.
        final int initialHeight = v.getHeight();
        if (targetHeight == initialHeight) {
            return;
        }

        // Each animated int goes to an AnimatedViewUpdater for this view, and a listener built
        // with the same view is attached for the animator's lifecycle.
        final ValueAnimator animator = ValueAnimator.ofInt(initialHeight, targetHeight);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimatedViewUpdater(v));
        animator.start();
        animator.addListener(new WrapHeightAnimatorListener(v));
    }

    /**
     * Replaces "$$key" words with values from the global entity map, then "$key" words with the
     * request's entity values, and collapses whitespace. For example, "Order $item now" gives
     * "Order milk now" when entity item holds "milk", and "Order now" when item has no value.
     */
    public static String interpolatePlaceholders(final String text, final ActionRequest request) {
        // A null text is returned unchanged. A null request only skips the second pass.
        if (text == null) {
            return text;
        }
        String newText = text;
        if (text.contains("$$")) {
            // Keys are whole words such as "$$city", each mapped to an entity key such as "city".
            final HashMap<String, String> placeholders = extractPlaceholders(newText, "$$");
            final EntityMap globals = EntityMapHolder.getInstance();
            for (String key : placeholders.keySet()) {
                final String entityKey = placeholders.get(key);
                // With no global map, every "$$" placeholder stays as written.
                if (globals != null) {
                    // Each contains and get on the global map is reported to ApiTracker before the
                    // map is read.
                    ApiTracker.trackEvent(EntityMap.class.getSimpleName(), "contains");
                    if (globals.values.containsKey(entityKey)) {
                        ApiTracker.trackEvent(EntityMap.class.getSimpleName(), "get");
                        // The negative lookahead stops a key from matching the start of a longer
                        // word, so replacing "$$id" leaves "$$idx" alone. quoteReplacement keeps a
                        // "$" or "\" inside the value from being read as a group reference, and
                        // String.valueOf turns a null stored value into "null".
                        newText = newText.replaceAll(Pattern.quote(key) + "(?![a-zA-Z0-9_])",
                                Matcher.quoteReplacement(String.valueOf(globals.values.get(entityKey))));
                    }
                }
            }
        }

        // This pass runs on text already changed by the "$$" pass. A "$$word" that was not
        // replaced shows up here as a "$" placeholder with entity key "$word".
        if (newText.contains("$") && request != null) {
            final HashMap<String, String> placeholders = extractPlaceholders(newText, "$");

            for (String key : placeholders.keySet()) {
                final String entityKey = placeholders.get(key);
                final Entity entity = request.getEntity(entityKey);
                // Placeholders with no matching entity in the request stay in the text as written.
                if (entity == null) {
                    continue;
                }
                final String value;
                // An entity that is present but has no value erases its placeholder. This can
                // leave two spaces in a row, which the final collapse removes.
                if (!entity.hasValue) {
                    value = "";
                } else {
                    value = toSpokenValue(entity);
                }
                newText = newText.replaceAll(Pattern.quote(key) + "(?![a-zA-Z0-9_])",
                        Matcher.quoteReplacement(value));
            }
        }

        // Collapses the gaps left by erased placeholders and the trailing spaces that list or
        // composite values carry from toSpokenValue, then trims both ends.
        return newText.replaceAll("\\s+", " ").trim();
    }

    /**
     * Builds a raw map of app version and build number from getAppVersion, a fixed sdk_version
     * string, os_type ANDROID, and the Build fields for brand, manufacturer, model and OS release.
     */
    public static HashMap buildBaseParams(final Application application) {
        final HashMap params = new HashMap<String, String>();
        params.put("app_version", getAppVersion(application)[0]);
        params.put("app_build_number", getAppVersion(application)[1]);
        params.put("sdk_version", "5.0.0");
        params.put("brand", Build.BRAND);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("os_type", "ANDROID");
        params.put("os_version", Build.VERSION.RELEASE);
        return params;
    }

    /**
     * Returns a two-element array with the version name at index 0 and the build number at index
     * 1, each "Unknown" when it cannot be read. For versionName "2.1" and versionCode 57 the
     * result is {"2.1", "57"}, and a versionCode of 0 is also reported as "Unknown".
     */
    public static String[] getAppVersion(final Context context) {
        String version = "Unknown";
        String buildNumber = "Unknown";
        try {
            final PackageInfo pInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            if (version == null) {
                version = "Unknown";
            }

            final int build = pInfo.versionCode;
            if (build == 0) {
                buildNumber = "Unknown";
            } else {
                buildNumber = String.valueOf(build);
            }
        } catch (final PackageManager.NameNotFoundException e) {
            SlangLogger.logError("DeviceInformation", e.getMessage(), null);
        } catch (final Exception e) {
            SlangLogger.logError("DeviceInformation", e.getMessage(), null);
        }

        return new String[]{version, buildNumber};
    }

    /**
     * Tries three sources in order and returns the first that works: the label loaded through the
     * package manager, then the label resource string or the non-localized label, and finally the
     * literal "The App". Any exception in a step moves on to the next, so labelRes 0 with a null
     * nonLocalizedLabel ends in "The App".
     */
    public static String getAppName(final Context context) {
        try {
            return String.valueOf(
                    context.getApplicationInfo().loadLabel(context.getPackageManager()));
        } catch (final Exception e1) {
        }

        try {
            final ApplicationInfo info = context.getApplicationInfo();
            final int labelRes = info.labelRes;
            if (labelRes != 0) {
                return context.getString(labelRes);
            } else {
                return info.nonLocalizedLabel.toString();
            }
        } catch (final Exception e2) {
        }
        return "The App";
    }

    /**
     * Reads the application's display metrics through AppContext. The array holds height in pixels
     * at index 0, width in pixels at index 1 and density in dpi at index 2, for example {2400,
     * 1080, 420}.
     */
    public static int[] getScreenDimensions() {
        final Context context = AppContext.getInstance().application;
        final int[] dimensions = new int[3];
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        dimensions[0] = displayMetrics.heightPixels;
        dimensions[1] = displayMetrics.widthPixels;
        dimensions[2] = displayMetrics.densityDpi;
        return dimensions;
    }

    /**
     * Collects Build fields plus the app version, build number and app name into a string map.
     * Unlike buildBaseParams, it adds product, device, display and app_name but has no sdk_version
     * or os_type.
     */
    public static HashMap buildDeviceInfoMap(final Application application) {
        final HashMap<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put("brand", Build.BRAND);
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        deviceInfo.put("model", Build.MODEL);
        deviceInfo.put("product", Build.PRODUCT);
        deviceInfo.put("device", Build.DEVICE);
        deviceInfo.put("display", Build.DISPLAY);
        deviceInfo.put("os_version", Build.VERSION.RELEASE);

        final String[] version = ViewHighlighter.getAppVersion(application);
        deviceInfo.put("app_version", version[0]);
        deviceInfo.put("app_build_number", version[1]);
        deviceInfo.put("app_name", ViewHighlighter.getAppName(application));
        return deviceInfo;
    }

    /**
     * Assembles a recommendation request from the source's keywords, with a limit of 10, type
     * "content", and the persistent device id from getOrCreateDeviceId as the query value.
     */
    public static RecommendationRequest buildRecommendationRequest(final RequestContext source) {
        final AppContext userContext = AppContext.getInstance();

        final RecommendationRequest.RecommendationOptions options =
                new RecommendationRequest.RecommendationOptions();
        options.query = getOrCreateDeviceId(SettingsStore.getInstance());
        options.sessionId = DialogStateTracker.getInstance().sessionId;
        options.type = "content";
        final RequestContext requestContext = (RequestContext) source;
        options.limit = 10;
        options.keywords = requestContext.keywords;
        options.userLocation = getUserLocation();
        String clientVersion = userContext.clientVersion;
        if (clientVersion != null) {
            options.userLocation = clientVersion;
        }

        return new RecommendationRequest(options.keywords, options.limit, options.query,
                options.type);
    }

    /**
     * Serializes a handshake request that lists the requested languages, wrapped in an envelope of
     * type REQUEST_HANDSHAKE.
     */
    public static byte[] buildHandshakeRequestBytes(final Set<Locale> requestedLocales) {
        // Locales are reduced to LocaleUtils keys in a HashSet, so two locales with the same key
        // are sent once and their order is not kept.
        final HashSet<String> requestedLanguages = new HashSet<String>(requestedLocales.size());
        for (Locale locale : requestedLocales) {
            requestedLanguages.add(LocaleUtils.localeKey(locale));
        }

        final String defaultLanguage = LocaleUtils.localeKey(
                AppContext.getInstance().defaultLocale);
        final String clientVersion = AppContext.getInstance().clientVersion;
        final AppContext userContext = AppContext.getInstance();

        StringSetHolder sd = new StringSetHolder();
        sd.appId = userContext.appId;
        sd.userId = userContext.userId;
        sd.sessionId = DialogStateTracker.getInstance().sessionId;
        // Each handshake gets a fresh random request id and the current wall-clock time.
        sd.requestId = UUID.randomUUID().toString();
        sd.timestamp = System.currentTimeMillis();
        sd.values = requestedLanguages;
        sd.defaultLocale = defaultLanguage;
        sd.sdkType = AppContext.getInstance().sdkType;
        // When AppContext has a client version, it takes the place of the country:region:city
        // string from getUserLocation.
        sd.userLocation = clientVersion == null ? getUserLocation() : clientVersion;

        // The header is built only after every holder field above is assigned, so it carries their
        // final values.
        SlangProtocolPB$SlangRequestHeaderPB requestHeader = sd.buildHeader();

        Set<String> requestedLanguages_ = sd.values;
        final SlangProtocolPB$SlangHandshakeRequestPB.HandshakeRequestBuilder handshakeRequestBuilder =
                SlangProtocolPB$SlangHandshakeRequestPB.newBuilder();
        handshakeRequestBuilder.setHeader2(requestHeader);
        handshakeRequestBuilder.addAllRequestedLanguages2(requestedLanguages_);
        handshakeRequestBuilder.setAndroidPlatform();

        final SlangProtocolPB$SlangHandshakeRequestPB handshakeRequest =
                handshakeRequestBuilder.build();
        final SlangProtocolPB$SlangRequestPB.RequestBuilder builder =
                SlangProtocolPB$SlangRequestPB.newBuilder();
        builder.setHandshakeRequest(handshakeRequest);
        builder.setType(RequestType.REQUEST_HANDSHAKE);
        final SlangProtocolPB$SlangRequestPB slangRequestPB = builder.build();
        // toByteArray gives the protobuf wire encoding of the whole envelope.
        return slangRequestPB.toByteArray();
    }

    /**
     * Serializes a text request in an envelope of type REQUEST_TEXT. It carries the given text,
     * the locale key, the caller-supplied request id, and the strict intent and entity flags from
     * AppContext.
     */
    public static byte[] buildTextRequestBytes(final String requestText,
                                               final Locale language,
                                               final String requestId) {
        final AppContext userContext = AppContext.getInstance();
        ViewConfig viewConfig = new ViewConfig();
        viewConfig.label = requestText;
        viewConfig.appId = userContext.appId;
        viewConfig.userId = userContext.userId;
        viewConfig.sessionId = DialogStateTracker.getInstance().sessionId;
        viewConfig.requestId = requestId;
        viewConfig.requestLocale = LocaleUtils.localeKey(language);
        viewConfig.sdkType = AppContext.getInstance().sdkType;
        viewConfig.timestamp = System.currentTimeMillis();
        viewConfig.strictIntentMode = userContext.strictIntentMode;
        viewConfig.strictEntityMode = userContext.strictEntityMode;
        // Location defaults to getUserLocation and is replaced by the AppContext client version
        // whenever that is non-null, the same rule the handshake uses.
        viewConfig.userLocation = getUserLocation();
        String clientVersion = userContext.clientVersion;
        if (clientVersion != null) {
            viewConfig.userLocation = clientVersion;
        }

        final SlangProtocolPB$SlangTextRequestPB.Builder builder =
                SlangProtocolPB$SlangTextRequestPB.newBuilder();

        builder.setHeader(viewConfig.buildHeader());
        builder.setText(viewConfig.label);

        builder.setIsStrictIntentMode(viewConfig.strictIntentMode);
        builder.setIsStrictEntityMode(viewConfig.strictEntityMode);
        final SlangProtocolPB$SlangTextRequestPB textRequestPB = builder.build();
        final SlangProtocolPB$SlangRequestPB.RequestBuilder handshakeRequestBuilder =
                SlangProtocolPB$SlangRequestPB.newBuilder();
        handshakeRequestBuilder.setTextRequest(textRequestPB);
        handshakeRequestBuilder.setType(RequestType.REQUEST_TEXT);
        final SlangProtocolPB$SlangRequestPB slangRequestPB = handshakeRequestBuilder.build();
        return slangRequestPB.toByteArray();
    }

    /**
     * Divides pixels by the system display's scale, densityDpi / 160, and rounds the result. At
     * 480 dpi the scale is 3, so 72 px gives 24 dp.
     */
    public static int pxToDp(@SuppressWarnings("SameParameterValue") final int px) {
        return Math.round(
                px / (Resources.getSystem().getDisplayMetrics().densityDpi /
                        (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Compares the status bar height in dp with a threshold that depends on the API level: above
     * 28 dp from API 29, above 24 dp on API 23 to 28, and above 25 dp before that. At 480 dpi a 96
     * px bar is 32 dp, which is true on every level, while a missing resource gives 0 dp and
     * false.
     */
    public static boolean hasLargeStatusBar(final View view) {
        final int sdkInt = Build.VERSION.SDK_INT;
        final int statusBarHeight = pxToDp(getStatusBarHeight(view));
        if (sdkInt >= 29) {
            return statusBarHeight > 28;
        } else if (sdkInt >= 23) {
            return statusBarHeight > 24;
        } else {
            return statusBarHeight > 25;
        }
    }

    /**
     * Looks up the framework's status_bar_height dimension by name. getIdentifier returns 0 when
     * it is absent, and the height then stays 0.
     */
    public static int getStatusBarHeight(View view) {
        int result = 0;
        int resourceId = view.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = view.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /*
        The visible frame bottom depends on whether the keyboard is shown or not.
    */
    public static boolean isViewInTopHalf(Activity activity, View view) {
        // True when the view's top edge on screen is above half the visible frame bottom. With a
        // bottom of 2000 px, a view at y 900 counts as top half, and one at y 1000 does not
        // because the check is strict.
        int frameBottom = getVisibleFrameBottom(activity);

        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int y = location[1];

        return (frameBottom / 2) > y;
    }

    /**
     * Keyboard visibility comes from the static ViewUtils.keyboardShown flag rather than from
     * measuring, so the result is only as current as that flag.
     */
    public static int getVisibleFrameBottom(Activity activity) {
        if (ViewUtils.keyboardShown) {
            final View decorView = activity.getWindow().getDecorView();
            View contentView = decorView.findViewById(android.R.id.content);
            final View rootView = contentView.getRootView();
            Rect rect = new Rect();
            // The window's visible display frame leaves out the area covered by the keyboard, so
            // its bottom sits at the keyboard's top edge.
            rootView.getWindowVisibleDisplayFrame(rect);
            return rect.bottom;
        } else {
            final Display defaultDisplay =
                    ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay();
            Point size = new Point();
            // Without the keyboard, the display height from getSize is used instead.
            defaultDisplay.getSize(size);
            return size.y;
        }
    }

    /**
     * Uses the system metrics' density and truncates toward zero, while dpToPixelsInt rounds. At a
     * scale of 2.625, 3 dp is 7.875 px, which gives 7 here and 8 there.
     */
    public static int dpToPixels(final float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The scale is densityDpi / 160 of the system display, and Math.round rounds halves up. At 280
     * dpi the scale is 1.75, so 2 dp is 3.5 px and becomes 4.
     */
    public static int dpToPixelsInt(final int dp) {
        final float scale =
                Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * scale);
    }

    /**
     * Returns the id stored in preferences, or creates, stores and returns a random UUID, so later
     * calls get the same id once it is written. Being synchronized on the class keeps two callers
     * here from both finding no id and writing different ones.
     */
    public synchronized static String getOrCreateDeviceId(final SettingsStore settingsStore) {
        final String deviceId_ = settingsStore.prefs.getString("slang_prefs_device_id", null);
        if (deviceId_ != null) {
            return deviceId_;
        } else {
            final String newDeviceId = UUID.randomUUID().toString();
            settingsStore.prefs.edit().putString("slang_prefs_device_id", newDeviceId).apply();
            return newDeviceId;
        }
    }

    /**
     * Reads the fields of the protobuf request built by buildRecommendationRequest back out into
     * JSON under the keys engine_type, num_recommendations, search_queries and device_id.
     */
    public static JSONObject buildRecommendationJson(final RequestContext recommendationSource) {
        final RecommendationRequest request =
                buildRecommendationRequest(recommendationSource);
        final JSONObject rootJson = new JSONObject();
        try {
            rootJson.put("engine_type", request.request.getRecommendationRequest().getEngineType());
            rootJson.put("num_recommendations", request.request.getRecommendationRequest().getNumRecommendations());
            final JSONArray keywordsJson = new JSONArray();

            // Keywords are lowercased with the default locale, and duplicates are kept. For
            // ["Milk", "BREAD"], search_queries becomes ["milk", "bread"].
            final List<String> keywords = new ArrayList<>(request.request.getRecommendationRequest().getSearchQueriesList());
            for (final String keyword : keywords) {
                keywordsJson.put(keyword.toLowerCase());
            }

            rootJson.put("search_queries", keywordsJson);
            rootJson.put("device_id", request.request.getRecommendationRequest().getDeviceId());
        } catch (JSONException e) {
            SlangLogger.logError("SlangRecommendationRequest", e.getLocalizedMessage(), e);
        }
        return rootJson;
    }

    /**
     * Each name is followed by a semicolon, the last one included. So {a, b} yields "a;b;" in the
     * set's iteration order, and an empty set yields "".
     */
    public static String joinSlots(final Set<EventHandler> slots) {
        StringBuilder stringBuilder = new StringBuilder();
        for (EventHandler eventHandler : slots) {
            stringBuilder.append(eventHandler.name);
            stringBuilder.append(";");
        }
        return stringBuilder.toString();
    }

    /**
     * Turns an entity into text for placeholders. Lists and composites join the spoken form of
     * each element in list order or the map's key order, each followed by a space. A list wins if
     * both flags are set.
     */
    public static String toSpokenValue(final Entity entity) {
        if (entity.isList || entity.isComposite) {
            if (entity.isList) {
                StringBuilder sb = new StringBuilder();
                for (Entity e : entity.listValues) {
                    sb.append(toSpokenValue(e));
                    sb.append(" ");
                }
                return sb.toString();
            }
            if (entity.isComposite) {
                Map<String, Entity> values = entity.compositeValues;
                Iterator<String> keys = values.keySet().iterator();
                StringBuilder sb = new StringBuilder();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Entity value = values.get(key);
                    sb.append(toSpokenValue(value));
                    sb.append(" ");
                }
                return sb.toString();
            }
            return "";
        }

        String value = entity.getValue();
        final String typeName = entity.getType().payload.text;
        // Whole-number floats lose their decimal part: "5.0" passes the remainder test and
        // BigDecimal gives "5", while "5.5" keeps its text.
        if (typeName.equals("std.float")) {
            float fValue = Float.parseFloat(value);
            if (fValue % 1.0f == 0) {
                try {
                    value = new BigDecimal(value.trim()).toBigIntegerExact().toString();
                } catch (final NumberFormatException e) {
                    int iValue = (int) fValue;
                    value = String.valueOf(iValue);
                } catch (final ArithmeticException e) {
                    // A fraction below float precision is kept as written.
                }
            }
        } else if(FeatureFlags2.entityReverseTranslationEnabled.getBoolean()) {
            // With the flag on, the first stored utterance that also appears among the request's
            // user utterances is returned in place of the value, and each check is reported to
            // ApiTracker. With no match, the value is returned.
            final List<String> utterances = entity.utterances;
            if (utterances != null && utterances.size() > 0) {
                for (final String u : utterances) {
                    final ActionRequest actionRequest = entity.getRequest();
                    ApiTracker.trackEvent(ActionRequest.class.getSimpleName(), "getAllUserUtterances");
                    if (actionRequest.allUserUtterances.contains(u)) {
                        return u;
                    }
                }
            }
        }
        return value;
    }

    /**
     * Builds "country:region:city" from the UserProfile properties user_country, user_region and
     * user_city, using "unknown" for each missing key. With only user_country set to "India", the
     * result is "India:unknown:unknown", and a key present with a null value appends "null".
     */
    public static String getUserLocation() {
        StringBuilder sb = new StringBuilder();
        final HashMap properties = UserProfile.getInstance().properties;

        String country = "unknown";
        String state = "unknown";
        String city = "unknown";

        if(properties.containsKey("user_country")) {
            country = (String) properties.get("user_country");
        }
        if(properties.containsKey("user_region")) {
            state = (String) properties.get("user_region");
        }
        if(properties.containsKey("user_city")) {
            city = (String) properties.get("user_city");
        }

        sb.append(country)
                .append(":")
                .append(state)
                .append(":")
                .append(city);

        return sb.toString();
    }

    /**
     * Maps each word that starts with the delimiter to its key with the delimiter removed. Since
     * "$$" words also start with "$", the "$" delimiter picks them up too. Null text yields an
     * empty map.
     */
    public static HashMap<String, String> extractPlaceholders(final String text,
                                                              final String delimiter) {
        final HashMap<String, String> placeholders = new HashMap<>();
        if (text == null) {
            return placeholders;
        }
        // Everything except letters, digits, underscore, space and "$" is removed before
        // splitting. So "$name," becomes the key "$name", which still matches in the original text
        // because the lookahead in interpolatePlaceholders allows a following comma.
        final String modifiedString = text.replaceAll("[^a-zA-Z0-9_\\ \\$]", "");
        // The limit of -1 keeps the empty strings between repeated spaces, and since they never
        // start with the delimiter they are skipped.
        String[] words = modifiedString.split("\\ ", -1);
        for (final String word : words) {
            if (word.startsWith(delimiter)) {
                String key = word.substring(delimiter.length());
                // Numeric placeholders map to the whole word, prefix included
                try {
                    // Float.parseFloat also accepts forms such as "1e3" or "NaN", so these are
                    // kept whole too. For example, "$5" maps to "$5" rather than to entity key
                    // "5".
                    float value = Float.parseFloat(key);
                    key = word;
                } catch (final NumberFormatException e) {
                }
                // A word that appears more than once collapses into one entry.
                placeholders.put(word, key);
            }
        }
        return placeholders;
    }

    /**
     * Returns an unstarted fade from transparent to opaque that begins at once and slows toward
     * the end. The caller has to start it on a view.
     */
    public static AlphaAnimation createFadeInAnimation(final int duration) {
        final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setStartOffset(0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);

        return animation;
    }

    /**
     * Converts an entity recursively into its protobuf form: key, absolute, composite and list
     * flags, each list element, each composite value under its key, and the string value when it
     * is non-null.
     */
    public static SlangProtocolPB$SlangEntityPB toProtoEntity(final Entity entity) {
        final SlangProtocolPB$SlangEntityPB.Builder protoEntityBuilder =
                SlangProtocolPB$SlangEntityPB.newBuilder();
        protoEntityBuilder.setKey(entity.getName());
        // The isAbsolute read is reported to ApiTracker first.
        ApiTracker.trackEvent(Entity.class.getSimpleName(), "isAbsolute");
        protoEntityBuilder.setIsAbsolute(entity.isAbsolute);
        protoEntityBuilder.setIsComposite(entity.isComposite);
        protoEntityBuilder.setIsList(entity.isList);

        if (entity.listValues != null) {
            for (Entity listElement : entity.listValues) {
                protoEntityBuilder.addListValues(toProtoEntity(listElement));
            }
        }

        if (entity.compositeValues != null) {
            for (String k : entity.compositeValues.keySet()) {
                protoEntityBuilder.putCompositeValues(k, toProtoEntity(entity.getComposite(k)));
            }
        }

        if (entity.getValue() != null) {
            protoEntityBuilder.setStrVal(entity.getValue());
        }

        return protoEntityBuilder.build();
    }

    /**
     * Registers a listener for transitions of the given state class. The class's set is created
     * the first time, then the listener is added to it and also to the StateMachine observers. A
     * HashSet ignores the same listener added twice for one class, and the five methods below
     * follow the same pattern for their own maps.
     */
    public static void addTransitionHandler(Class stateClass, EventHandler2.EventHandlerListener listener) {
        StateMachine sm = StateMachine.getInstance();

        if (!sm.transitionHandlers.containsKey(stateClass)) {
            sm.transitionHandlers.put(stateClass, new HashSet<EventHandler2.EventHandlerListener>());
        }
        sm.transitionHandlers.get(stateClass).add(listener);

        sm.observers.add(listener);
    }

    /**
     * Same steps as addTransitionHandler, but into the map of UI transition handlers.
     */
    public static void addTransitionUiHandler(Class stateClass, EventHandler2.EventHandlerListener listener) {
        StateMachine sm = StateMachine.getInstance();

        if (!sm.transitionUiHandlers.containsKey(stateClass)) {
            sm.transitionUiHandlers.put(stateClass, new HashSet<EventHandler2.EventHandlerListener>());
        }
        sm.transitionUiHandlers.get(stateClass).add(listener);

        sm.observers.add(listener);
    }

    /**
     * Keyed transitions take an AnalyticsEventLogger, stored in a set created for EventHandler2
     * listeners.
     */
    public static void addKeyedTransitionHandler(Class stateClass, AnalyticsEventLogger listener) {
        StateMachine sm = StateMachine.getInstance();

        if (!sm.keyedTransitionHandlers.containsKey(stateClass)) {
            sm.keyedTransitionHandlers.put(stateClass, new HashSet<EventHandler2.EventHandlerListener>());
        }
        sm.keyedTransitionHandlers.get(stateClass).add(listener);

        sm.observers.add(listener);
    }

    /**
     * Event handlers are keyed by event class, with a BaseEvent.Listener set created for the first
     * listener of each class.
     */
    public static void addEventHandler(Class eventClass, BaseEvent.Listener listener) {
        StateMachine sm = StateMachine.getInstance();

        if (!sm.eventHandlers.containsKey(eventClass)) {
            sm.eventHandlers.put(eventClass, new HashSet<BaseEvent.Listener>());
        }
        sm.eventHandlers.get(eventClass).add(listener);

        sm.observers.add(listener);
    }

    /**
     * Same pattern, into the map of UI event handlers.
     */
    public static void addEventUiHandler(Class eventClass, BaseEvent.Listener listener) {
        StateMachine sm = StateMachine.getInstance();

        if (!sm.eventUiHandlers.containsKey(eventClass)) {
            sm.eventUiHandlers.put(eventClass, new HashSet<BaseEvent.Listener>());
        }
        sm.eventUiHandlers.get(eventClass).add(listener);

        sm.observers.add(listener);
    }

    /**
     * Keyed event handlers take an AnalyticsEventLogger, stored in a BaseEvent.Listener set.
     */
    public static void addKeyedEventHandler(Class eventClass, AnalyticsEventLogger listener) {
        StateMachine sm = StateMachine.getInstance();

        if (!sm.keyedEventHandlers.containsKey(eventClass)) {
            sm.keyedEventHandlers.put(eventClass, new HashSet<BaseEvent.Listener>());
        }
        sm.keyedEventHandlers.get(eventClass).add(listener);

        sm.observers.add(listener);
    }

    /**
     * Reads the debug level system property by reflection, since android.os.SystemProperties is
     * hidden from the public SDK, passing "0" as the default. Any failure, including a value that
     * is not an integer, leaves the level at 0.
     */
    public static int getDebugLogLevel() {
        int l = 0;
        try {
            String logLevel = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, "debug.slang.level", String.valueOf(l));
            if (logLevel != null) {
                l = Integer.valueOf(logLevel);
            }
        } catch (final Exception e) {
        }

        return l;
    }

}
