/*
 * Records a batch of user attributes given as a JSON object, once the SDK session has started.
 * Before that, it queues an AttributeSyncRunner that reruns the work later with the same object.
 * Once running, it adds device and app details to the object, reports to the server the names of
 * keys not in shownIds, and writes each key's value to the attributes table, inserting new names
 * and updating known ones. When pendingMode is "ALL", the whole object is also handed to
 * EventBatchUploader as an event.
 */
package app.events;

import android.os.AsyncTask;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.flow.FlowLabels;
import app.flow.EventData;
import app.insights.SdkState;
import app.insights2.EventBatchUploader;
import app.plotline.api.AppSignatureHelper;
import app.plotline.api.RetrofitProvider;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.Network.SdkApi;

public final class UserAttributeTask extends AsyncTask<Void, Void, Void> {
    public final JSONObject attributes;

    public UserAttributeTask(JSONObject jSONObject) {
        this.attributes = jSONObject;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void... voidArr) {
        JSONObject jSONObject = this.attributes;
        // The runner is built up front but used only when the session has not started.
        AttributeSyncRunner attributeSyncRunner = new AttributeSyncRunner(this);
        if (!SdkState.getInstance().isSessionStarted) {
            // Run again once the session has started; at most five are kept
            SdkState sdkState = SdkState.getInstance();
            // A call made while five runners are already waiting is dropped, not queued.
            if (sdkState.queue.size() < 5) {
                sdkState.queue.add(attributeSyncRunner);
            }
        } else {
            SdkState sdkState2 = SdkState.getInstance();
            try {
                // These keys go into the same attributes object, so they are reported and stored
                // like the caller's own attributes; a failed put is logged and the puts after it
                // are skipped.
                jSONObject.put("deviceId", sdkState2.defaultConfig.bodyText);
                jSONObject.put("userId", sdkState2.defaultConfig.titleText);
                jSONObject.put("os", "Android");
                jSONObject.put("appVersion", sdkState2.defaultConfig.buttonLabel);
                jSONObject.put("androidVersion", sdkState2.defaultConfig.hintText);
                jSONObject.put("sdkVersion", "2.8.0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only keys not yet known are reported to the server
            JSONArray jSONArray = new JSONArray();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!sdkState2.shownIds.contains(next)) {
                    jSONArray.put(next);
                }
            }
            // Nothing is sent when the SDK is disabled or every key is already in shownIds; the
            // request is enqueued asynchronously with AppSignatureHelper as its callback.
            if (sdkState2.isEnabled && jSONArray.length() > 0) {
                SdkApi sdkApi = RetrofitProvider.getShortTimeoutService().create(SdkApi.class);
                SdkState sdkState3 = SdkState.getInstance();
                JSONObject body = new JSONObject();
                try {
                    body.put("attributes", jSONArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String token = sdkState3.apiKey;
                FlowLabels clientInfo = sdkState3.defaultConfig;
                sdkApi.registerAttribute(token, clientInfo.bodyText, clientInfo.titleText, sdkState3.language, "2.8.0", "Android", clientInfo.buttonLabel, sdkState3.getOptInFlag(), body.toString()).enqueue(new AppSignatureHelper());
            }
            UserDatabase userDatabase = sdkState2.userDatabase;
            if (userDatabase != null) {
                try {
                    AttributeStore attributeStore = userDatabase.getEventDao();
                    Iterator<String> keys2 = jSONObject.keys();
                    while (keys2.hasNext()) {
                        String next = keys2.next();
                        AttributeDao attributeDao = (AttributeDao) attributeStore;
                        // The lookup chooses between insert and update because updateValue alone
                        // never creates a row.
                        AttributeRecord attributeRecord = attributeDao.findByName(next);
                        // A JSONException from getString is caught per key, so one bad value skips
                        // only that key.
                        try {
                            if (attributeRecord == null) {
                                AttributeRecord newRecord = new AttributeRecord();
                                newRecord.name = next;
                                newRecord.value = jSONObject.getString(next);
                                attributeDao.insertAll(newRecord);
                                continue;
                            }
                            attributeDao.updateValue(next, jSONObject.getString(next));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    // Reached on any other failure, such as a database error; the loop stops there
                    // and later keys are not written.
                    e2.printStackTrace();
                }
                // The event is queued only when a user database exists, and only after the writes
                // above.
                if (SdkState.getInstance().pendingMode.equals("ALL")) {
                    EventBatchUploader.addEvent(new EventData(jSONObject, 0));
                }
            }
        }
        return null;
    }
}
