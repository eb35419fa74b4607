/*
 * Deferred action that reruns an attribute sync by starting a fresh UserAttributeTask on the
 * shared thread pool with the same attributes object.
 */
package app.events;

import android.os.AsyncTask;

import app.insights.Action;

import org.json.JSONObject;

public final class AttributeSyncRunner implements Action {
    public final UserAttributeTask attributeTask;

    public AttributeSyncRunner(UserAttributeTask userAttributeTask) {
        this.attributeTask = userAttributeTask;
    }

    @Override // app.insights.Action
    public final void execute() {
        JSONObject jSONObject = this.attributeTask.attributes;
        // A new task is needed because an AsyncTask instance runs only once.
        if (jSONObject != null) {
            new UserAttributeTask(jSONObject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }
}
