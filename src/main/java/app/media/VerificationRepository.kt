/*
 * Decides whether a session needs a fresh verification request and, when it does, sends one as an
 * asynchronous form POST. A cached response stored in SharedPreferences under the session id
 * short-circuits everything while its S3 signature is still valid. Otherwise the class counts
 * pending recordings on disk and builds the form from the shared params object, or from the
 * parameters stored for an old session. It resolves the endpoint from manifest meta-data, the app
 * key's region suffix and a hash of the key. The form is then enqueued through the OkHttp client
 * held by networkHolder.
 */
package app.media

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import bootstrap.Bootstrapper
import context.AppContext
import appcontext.ContextHolder
import registry.SdkRegistry
import app.util.AppHelpers
import app.widget.CompatUtils
import app.widget.StringUtil
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.uxcam.UXCam
import java.io.File
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * Orchestrates the session-verification HTTP request.
 *
 * ## Flow
 * 1. If a previously cached response for the session is still valid (S3 signature not yet expired),
 *    invoke [VerificationCallback.onCached] immediately and return.
 * 2. Count pending local sessions / videos and add them to the outgoing form body
 *    (or, for an old session, replace the parameters with the ones stored for that session).
 * 3. Post the form to the regional verification endpoint; the response is forwarded to the callback.
 *
 * @param context          application context for SharedPreferences access.
 * @param sessionData   carries the base parameter map.
 * @param networkHolder          provides the configured OkHttpClient.
 * @param verificationTracker       verification state holder.
 */
internal class VerificationRepository(
    private val context: Context?,
    sessionData: SessionData,
    private val networkHolder: ConfigHolder2,
    private val verificationTracker: VerificationTracker
) {

    private val logTag = "VerificationRepository"
    /**
     * Kept across calls. For an old session it is replaced by the stored JSON, so later calls add
     * to that object instead of the original map.
     */
    private var params   = sessionData.params          // mutable; updated per-call in startVerification

    private val appKeyName        = "appKey"
    private val sessionsPendingKey = "sessionsPendingOnDevice"
    private val videosPendingKey   = "videosPendingOnDevice"
    private val sessionIdKey       = "sessionId"

    fun startVerification(callback: VerificationCallback, appKey: String, sessionId: String?) {
        val appContext: Context? = context

        val sp: SharedPreferences? = appContext?.getSharedPreferences(
            "UXCamPreferences",
            Context.MODE_PRIVATE
        )
        val responseKey = StringUtil.concat("verification_response_", sessionId)
        var cachedBody = ""
        if (sp != null) {
            // A missing entry becomes an empty string, which skips the cache check below.
            cachedBody = sp.getString(responseKey, null).orEmpty()
        }
        if (sessionId != null && cachedBody.length > 0) {
            val cached = JSONObject(cachedBody)
            val verifyData = cached.getJSONObject("data")
            val fileData = verifyData.getJSONObject("s3")
            val headers = fileData.getJSONObject("data")
            val body = headers.getJSONObject("body")
            val dateStr = body.getString("X-Amz-Date")
            // The cached signature is treated as expired 15 minutes early.
            val expiryMillis = (body.getLong("X-Amz-Expires") - 15L * 60) * 1000

            val sdf: DateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"))

            // Example: with X-Amz-Expires 3600, expiryMillis is (3600 − 900) × 1000 = 2,700,000
            // ms. The cache counts as fresh for 45 minutes after the signed time.
            val expirationDate = Date(sdf.parse(dateStr).getTime() + expiryMillis)

            if (Date().before(expirationDate)) {
                // On a cache hit no network work happens and the method returns without sending
                // anything.
                callback.onCached(cached, 0L, 0L)
                return
            }
        }

        // A null or empty session id means a new session, whose form carries the params map as it
        // stands.
        val isOldSession = sessionId != null && !sessionId.equals("", ignoreCase = true)

        // Without a context or a connection only the error report below is made, and the callback
        // is never called.
        if (appContext != null && CompatUtils.isNetworkConnected(appContext)) {
            params.put(appKeyName, appKey)

            var sessionFolderCount = 0
            var totalMediaCount = 0
            val root = RecordingUtils.getRootUrl(true)

            // The walk visits the root and every directory and file under it. Any entry whose name
            // starts with "data" counts as a session folder, whether it is a file or a directory.
            File(root).walkTopDown().forEach { file ->

                if (file.name.startsWith("data")) {
                    sessionFolderCount++
                }
                if (RecordingUtils.isMediaFile(file.name)) {
                    totalMediaCount++
                }
            }

            params.put(sessionsPendingKey, sessionFolderCount)
            params.put(videosPendingKey, totalMediaCount)

            val builder = FormBody.Builder()
            if (isOldSession) {
                builder.add(sessionIdKey, sessionId!!)

                // When no JSON is stored for the id, the empty string makes the JSONObject
                // constructor throw. The catch then yields an empty object, so the form carries
                // only sessionId. The appKey and counts put above are dropped for this request.
                params = try {
                    val json = if (sp == null) "" else sp.getString(sessionId, null)
                    JSONObject(json.orEmpty())
                } catch (e: JSONException) {
                    e.toString()
                    Logging.fallback.javaClass
                    JSONObject()
                }
                if (params.length() > 0) {
                    val iter = params.keys()
                    while (iter.hasNext()) {
                        val k = iter.next()
                        // Every value is sent as its toString form, so nested objects and arrays
                        // travel as JSON text.
                        builder.add(k, params.get(k).toString())
                    }
                }
                Logging.forTag(logTag).javaClass
                params.toString()

                Logging.forTag(logTag).javaClass
            } else {
                val iter = params.keys()
                while (iter.hasNext()) {
                    val k = iter.next()
                    builder.add(k, params.get(k).toString())
                }
                Logging.forTag(logTag).javaClass
                params.toString()

                Logging.forTag(logTag).javaClass
            }
            val errorReportProperties = HashMap<String, String>()
            errorReportProperties.put("isOldSession", isOldSession.toString())
            errorReportProperties.put("appKey", appKey)
            errorReportProperties.put("pendingSessionCount", UXCam.pendingUploads().toString())

            ErrorReporter.report("verificationStarted", errorReportProperties)

            val body = builder.build()
            val verificationCallback = VerifyCallback(callback)

            val client = networkHolder.config.httpClient

            val parts = appKey.split("-", limit = 2)
            val regionPart = parts.getOrNull(1) ?: "us"

            // The last 10 hex digits of the app key's SHA-256 go into the endpoint URL.
            val digest = MessageDigest.getInstance("SHA-256").digest(appKey.toByteArray(Charsets.UTF_8))
            val tenantHash = digest.joinToString("") { "%02x".format(it) }
            // A SHA-256 digest is 32 bytes, so the hex string has 64 characters and the last 10
            // are kept.
            val uniqueTenantId = tenantHash.takeLast(10)

            // Builds the shared container on first use. The ContextHolder and SdkRegistry must
            // both exist first, and Bootstrapper.init runs only when the registry is still
            // missing.
            if (AppContainer.instance == null) {
                if (ContextHolder.get() == null) {
                    ContextHolder.setInstance(ContextHolder())
                }
                val contextHolder = ContextHolder.get()!!
                if (SdkRegistry.get() == null) {
                    Bootstrapper.init()
                }
                val registry = SdkRegistry.get()!!
                AppContainer.instance = AppContainer(contextHolder, registry)
            }

            val container = AppContainer.instance!!
            // The endpoint set is created once and stored on the container, so later calls reuse
            // it.
            val endpoints = container.eventTracker ?: VerifyEndpoints(EndpointConfig()).also { container.eventTracker = it }

            endpoints.configuration.javaClass

            // An app without the UXCamServerRegion meta-data gets an empty name, which matches no
            // environment below.
            val serverRegion = try {
                val app = AppContext.getCurrentContext()
                app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                    .metaData?.getString("UXCamServerRegion") ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

            // The endpoint is a setting too: meta-data UXCamVerifyUrl, a URL template with the same
            // placeholders, replaces the named endpoints when the app sets it.
            val verifyUrl = AppContext.getCurrentContext().let {
                it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData?.getString("UXCamVerifyUrl")
            }

            var selectedEnvId = 0
            for (envId in RegionIds.ids) {
                if (AppHelpers.environmentName(envId) == serverRegion) {
                    selectedEnvId = envId
                    break
                }
            }
            // When no id's name matches, selectedEnvId stays 0 and environment id 1 is used
            // instead.
            val resolvedEnvId = if (selectedEnvId == 0) 1 else selectedEnvId

            val envKey = AppHelpers.environmentName(resolvedEnvId)
            val endpointMap = endpoints.endpoints
            // Precedence: the app's UXCamVerifyUrl, then the endpoint for the resolved environment
            // name, then the "production" entry.
            val baseUrl = verifyUrl ?: endpointMap[envKey] ?: endpointMap["production"]!!

            val normalizedRegion = if (regionPart.isNotBlank()) regionPart else "us"
            // Both placeholders are replaced wherever they occur in the chosen URL, including in a
            // URL the app supplied.
            val finalUrl = baseUrl
                .replace(endpoints.regionPlaceholder, normalizedRegion)
                .replace(endpoints.subDomainPlaceholder, uniqueTenantId)

            val request = Request.Builder()
                .url(finalUrl)
                .method("POST", body)
                .build()

            request.body?.writeTo(Buffer())
            val call = RealCall(client, request, false)

            // The call runs asynchronously, so this method returns before any response reaches
            // VerifyCallback.
            FirebasePerfOkHttpClient.enqueue(call, verificationCallback)

        } else {
            // No callback method runs on this path, so the caller hears nothing about the skipped
            // request.
            ErrorReporter.report("could not start verification: no internet ", null)
            Logging.forTag(logTag).javaClass
        }
    }
}
