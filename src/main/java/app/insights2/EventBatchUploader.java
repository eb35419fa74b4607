/*
 * Queues events on the uploader held in SdkState and sends them as one JSON array. A send happens
 * when the queue reaches maxEventsBatch, or on a FlushTask run every maxEventsWaitTime seconds.
 * addEvent fills the shared list while holding the lock, and flush empties the list before
 * sending.
 */
package app.insights2;

import app.plotline.api.ApiEvents;
import app.flow.EventData;
import app.insights.SdkState;
import app.log.Logger2;
import app.tasks.FlushTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Manages a queue of event logs and sends them in batches to the server.
public final class EventBatchUploader {

	public final int maxEventsBatch;
	public final ArrayList<EventData> pendingEvents;
	public final ReentrantLock lock;
	/**
	 * A single thread, used only for the periodic flush.
	 */
	public final ScheduledExecutorService scheduler;

	public EventBatchUploader(int maxEventsBatch, int maxEventsWaitTime) {
		this.maxEventsBatch = maxEventsBatch;
		this.pendingEvents = new ArrayList<>();
		this.lock = new ReentrantLock();
		this.scheduler = Executors.newScheduledThreadPool(1);

		Logger2.log("Events Batch Uploader initialized with maxEventsBatch: " + maxEventsBatch
				+ " and maxEventsWaitTime: " + maxEventsWaitTime);

		// Schedule flush task to be called at regular intervals
		FlushTask flushTask = new FlushTask(this, 6);
		// The first run also waits one full interval.
		scheduler.scheduleAtFixedRate(flushTask, maxEventsWaitTime, maxEventsWaitTime, TimeUnit.SECONDS);
	}

	public static void sendEvents(ArrayList<EventData> eventLogs) {
		JSONArray eventsArray = new JSONArray();
		for (EventData eventData : eventLogs) {
			JSONObject eventDataObject = new JSONObject();
			try {
				eventDataObject.put("eventName", eventData.eventName);
				eventDataObject.put("properties", eventData.properties);
			} catch (JSONException e) {
				// The object is still added to the array, holding whatever fields were put before
				// the failure.
				e.printStackTrace();
			}
			eventsArray.put(eventDataObject);
		}
		ApiEvents.sendEventsBatch(eventsArray);
	}

	public static void addEvent(EventData eventLog) {
		// Defensive code: ensure uploader exists
		if (SdkState.getInstance().eventUploader == null) {
			// Without an uploader the event is dropped, not queued.
			return;
		}

		EventBatchUploader uploader = SdkState.getInstance().eventUploader;

		uploader.lock.lock();

		Logger2.log("Event added: " + eventLog.eventName);

		try {
			uploader.pendingEvents.add(eventLog);

			// With maxEventsBatch 10, the tenth add flushes on the calling thread while the lock
			// is still held.
			if (uploader.pendingEvents.size() >= uploader.maxEventsBatch) {
				uploader.flush();
			}

		} finally {
			uploader.lock.unlock();
		}
	}

	// Flushes pending events by sending the current batch of events to the backend.
	public final void flush() {
		ArrayList<EventData> eventLogsToSend = new ArrayList<>(this.pendingEvents);
		// Clearing before sending means a failed send loses the batch, because the events are not
		// put back.
		this.pendingEvents.clear();

		Logger2.log("Uploading events: " + eventLogsToSend.size());

		try {
			sendEvents(eventLogsToSend);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
