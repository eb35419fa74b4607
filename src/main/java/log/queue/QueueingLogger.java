/*
 * Records log calls as LogEvent objects in a queue the caller supplies, instead of writing them,
 * and reports itself as always enabled. Each event keeps the delegate logger and the arguments of
 * the call. Message text and throwables are not stored, and calls that have no arguments record a
 * null array.
 */
package log.queue;

import logging.LogSink;

import app.media.Marker2;

import java.util.Queue;

import org.slf4j.helpers.SubstituteLogger;

/**
 * Logger that simply enqueues any logging events.
 */
public final class QueueingLogger implements LogSink {
    String loggerName;
    SubstituteLogger delegate;
    Queue<LogEvent> eventQueue;

    /**
     * Construct a new QueueingLogger.
     *
     * @param delegate The logger recorded with each queued event.
     * @param eventQueue The queue where the log events are collected.
     */
    public QueueingLogger(SubstituteLogger delegate, Queue<LogEvent> eventQueue) {
        this.delegate = delegate;
        // Reading the name dereferences delegate, so a null delegate makes construction fail.
        this.loggerName = this.delegate.getName();
        this.eventQueue = eventQueue;
    }

    private void enqueueEvent(Object[] args) {
        LogEvent elb = new LogEvent();
        long timestamp = System.currentTimeMillis();

        elb.logger = this.delegate;
        elb.args = args;
        String threadName = Thread.currentThread().getName();
        // The queue is shared with whatever drains it, so thread safety depends on the Queue
        // implementation passed in.
        this.eventQueue.add(elb);
    }

    @Override
    public final void info(String msg) {
        enqueueEvent(null);
    }

    @Override
    public final void error(String msg, Throwable t) {
        enqueueEvent(null);
    }

    /**
     * Only arg is kept, as a one-element array.
     */
    @Override
    public final void warn(Object arg, String msg) {
        enqueueEvent(new Object[]{arg});
    }

    @Override
    public final void debug(String msg, Marker2 marker) {
        enqueueEvent(null);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void trace(String msg, Integer val, Object arg) {
        enqueueEvent(new Object[]{val, arg});
    }

    @Override
    public final void verbose(String msg) {
        enqueueEvent(null);
    }

    @Override
    public final String getName() {
        return this.loggerName;
    }
}
