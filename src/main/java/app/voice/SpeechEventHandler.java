/*
 * Turns state-machine transitions and events into calls on the speech engine returned by
 * TtsConfig.selectEngine(), which is looked up again on each call. Transition callbacks first run
 * the inherited handleEnter or handleExit, and event callbacks first log the event at debug level.
 * Events carrying assistant text are wrapped by toRecord into a SessionEntry, kept in lastResult
 * and passed to setSession; some paths pass it only when the session is speakable. onCommandAction
 * maps an engine code to engine switches and can replay lastResult.
 */
package app.voice;

import app.util.ResponseStatusMapper;

public final class SpeechEventHandler extends HashCombiner implements
        ReadyTransition.ReadyListener,
        PausedState.PausedStateVisitor,
        UserReadyEvent.UserReadyVisitor,
        SuspendedEvent.Listener,
        RoutedEvent.RoutedListener,
        UserCanceledEvent.UserCanceledVisitor,
        AppBackgroundedEvent.Listener,
        AppForegroundedEvent.AppForegroundedListener,
        ActionSuccessEvent.ActionSuccessVisitor,
        ActionFailureEvent.ActionFailureListener,
        EntityPromptEvent.EntityPromptVisitor,
        SessionEvent.SessionListener,
        EngineFailed.EngineFailedListener,
        NotificationEvent.NotificationListener,
        UserSkippedTtsEvent.SkippedTtsListener,
        PartialTextEvent.PartialTextListener,
        TextAvailableEvent.Listener,
        VoiceAssistEvent.VoiceAssistVisitor,
        ASRPermissionDeniedEvent.ASRPermissionDeniedVisitor,
        PermissionDeniedEvent.PermissionDeniedListener {
    /**
     * Single shared handler; lastResult below is shared by every event that reaches it.
     */
    public static SpeechEventHandler instance = new SpeechEventHandler();
    /**
     * Last entry built by toRecord, replayed when onCommandAction gets code 4; null until the
     * first assistant event.
     */
    public SessionEntry lastResult;

    @Override
    public void onEnter(ReadyTransition state, EventHandler2 eh, BaseEvent evt) {
        handleEnter(state, eh, evt);
        // Only retry-exhausted and action-completed transitions hand an entry to the engine.
        // Entering the ready state for any other event just runs handleEnter.
        if (evt instanceof RetriesExceededEvent || evt instanceof ActionCompletedEvent) {
            SessionEntry result = toRecord(evt);
            TtsConfig.selectEngine().setSession(result);
        }
    }

    @Override
    public void onExit(ReadyTransition state, EventHandler2 eh, BaseEvent evt) {
        handleExit(state, eh, evt);
    }

    @Override
    public void onEnter(PausedState state, EventHandler2 eh, BaseEvent evt) {
        handleEnter(state, eh, evt);
        // onStart runs on every paused entry, before the check on whether an entry is spoken.
        TtsConfig.selectEngine().onStart();
        final SessionEntry result = toRecord(evt);
        // A non-speakable entry is still recorded in lastResult by toRecord but is not given to
        // the engine.
        if (result != null && result.session.isSpeakable()) {
            TtsConfig.selectEngine().setSession(result);
        }
    }

    @Override
    public void onExit(PausedState state, EventHandler2 eh, BaseEvent evt) {
        handleExit(state, eh, evt);
    }

    @Override
    public void onSuspendedBegin(SuspendedEvent state, EventHandler2 eh, BaseEvent evt) {
        handleEnter(state, eh, evt);
        // Suspension starts the engine without handing it any session.
        TtsConfig.selectEngine().onStart();
    }

    @Override
    public void onSuspendedEnd(SuspendedEvent state, EventHandler2 eh, BaseEvent evt) {
        handleExit(state, eh, evt);
    }

    @Override
    public void onUserReadyEntered(UserReadyEvent state, EventHandler2 eh, BaseEvent evt) {
        handleExit(state, eh, evt);
    }

    @Override
    public void onUserReadyExited(UserReadyEvent state, EventHandler2 eh, BaseEvent evt) {
        handleEnter(state, eh, evt);
        final SessionEntry result = toRecord(evt);
        if (result != null) {
            TtsConfig.selectEngine().setSession(result);
        }
    }

    @Override
    public void onForward(RoutedEvent state, EventHandler2 eh, BaseEvent evt) {
        handleEnter(state, eh, evt);
        TtsConfig.selectEngine().showProcessing();
    }

    @Override
    public void onBackward(RoutedEvent state, EventHandler2 eh, BaseEvent evt) {
        handleExit(state, eh, evt);
    }

    @Override
    public void onAppBackgrounded(AppBackgroundedEvent evt) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(evt));
        // Backgrounding calls showResult and foregrounding calls startListening, each after a
        // debug log of the event.
        TtsConfig.selectEngine().showResult();
    }

    @Override
    public void onAppForegrounded(AppForegroundedEvent evt) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(evt));
        TtsConfig.selectEngine().startListening();
    }

    @Override
    public void onSkippedTts(UserSkippedTtsEvent evt) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(evt));
        TtsConfig.selectEngine().onRetry();
    }

    @Override
    public void onUserNotification(NotificationEvent evt) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(evt));
        final SessionEntry result = toRecord(evt);
        if (result != null) {
            TtsConfig.selectEngine().setSession(result);
        }
    }

    @Override
    public void onCommandAction(EngineFailed engineFailed) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(engineFailed));
        // Mapped codes: 0 and 1 turn speech on and off, and 4 forces the default engine and
        // replays lastResult. 5 and 6 pass the payload as the active or preferred locale. Other
        // codes do nothing.
        switch (ResponseStatusMapper.map(engineFailed.code)) {
            case 0:
                TtsConfig.selectEngine().setSpeechEnabled(true);
                break;
            case 1:
                TtsConfig.selectEngine().setSpeechEnabled(false);
                break;
            case 4:
                // Set before the two selectEngine calls that follow, so both are made with the
                // flag already true.
                TtsConfig.forceDefaultEngine = true;
                TtsConfig.selectEngine().showProcessing();
                // lastResult may still be null here if no assistant event was ever recorded.
                TtsConfig.selectEngine().setSession(lastResult);
                break;
            case 5:
                TtsConfig.selectEngine().setActiveLocale(engineFailed.payload);
                break;
            case 6:
                TtsConfig.selectEngine().setPreferredLocale(engineFailed.payload);
                break;
        }
    }

    /**
     * Returns null for events that are not Assistable or whose assistant text is null. Otherwise it
     * stores the new entry in lastResult, even when the caller then decides not to speak it.
     */
    public SessionEntry toRecord(BaseEvent evt) {
        // Non-assistable events return before flags are computed, so they never touch lastResult.
        if (!(evt instanceof Assistable)) {
            return null;
        }

        // Entry kind code: paused, session start/continue and voice assist get their own values
        int flags = 1;
        if (evt instanceof SessionPausedEvent && ((SessionPausedEvent) evt).paused) {
            flags = 11;
        }

        // Trace: a plain Assistable event keeps 1, and a paused SessionPausedEvent gets 11. A
        // SessionEvent gets 2 for sequence 1 and 6 otherwise, replacing 11 if it is also a paused
        // SessionPausedEvent.
        if (evt instanceof SessionEvent) {
            final boolean startEvent = (((SessionEvent) evt).sequence == 1);
            flags = startEvent ? 2 : 6;
        } else if (evt instanceof VoiceAssistEvent) {
            flags = 4;
        }

        // The kind is computed first, but a null assistant text still returns null before
        // lastResult is touched.
        final SpokenText config = ((Assistable) evt).getAssistant();
        if (config == null) {
            return null;
        }

        // flags becomes the entry's kind; the event itself is kept in the entry alongside the
        // assistant text.
        final SessionEntry conversationEntry = new SessionEntry(config, evt, flags);
        lastResult = conversationEntry;
        return conversationEntry;
    }

    @Override
    public void visitEntityPrompt(EntityPromptEvent entityPromptEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(entityPromptEvent));
        final SessionEntry result = toRecord(entityPromptEvent);
        if (result != null) {
            TtsConfig.selectEngine().setSession(result);
        }
    }

    @Override
    public void onSession(SessionEvent sessionEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(sessionEvent));
        final SessionEntry result = toRecord(sessionEvent);
        // Same speakable gate as the paused path, and visitVoiceAssist uses it too.
        if (result != null && result.session.isSpeakable()) {
            TtsConfig.selectEngine().setSession(result);
        }
    }


    @Override
    public void visitVoiceAssist(VoiceAssistEvent voiceAssistEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(voiceAssistEvent));
        final SessionEntry result = toRecord(voiceAssistEvent);
        if (result != null && result.session.isSpeakable()) {
            TtsConfig.selectEngine().setSession(result);
        }
    }

    @Override
    public void onPartialText(PartialTextEvent partialTextEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(partialTextEvent));
        TtsConfig.selectEngine().clearText();
    }

    @Override
    public void onPermissionDenied(ASRPermissionDeniedEvent asrPermissionDeniedEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(asrPermissionDeniedEvent));
        // Only a permanent ASR denial hides the overlay; a non-permanent one is only logged.
        if (asrPermissionDeniedEvent.isPermanent) {
            TtsConfig.selectEngine().hideOverlay();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedEvent permissionDeniedEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(permissionDeniedEvent));
        // Exact match against this suffixed string, not the plain RECORD_AUDIO name; any other
        // permission value is only logged.
        if (permissionDeniedEvent.permission.equals("android.permission.RECORD_AUDIO.dialog.denied")) {
            TtsConfig.selectEngine().hideOverlay();
        }
    }

    @Override
    public void onUserCanceled(UserCanceledEvent uce) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(uce));
        // Any user cancel hides the overlay, with no condition on the event.
        TtsConfig.selectEngine().hideOverlay();
    }

    @Override
    public void onTextAvailable(TextAvailableEvent ttai) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(ttai));
        TtsConfig.selectEngine().clearText();
    }

    @Override
    public void onAnimationFinished() {
        // The animation callbacks skip logging: finish stops listening and reset calls onStop.
        TtsConfig.selectEngine().stopListening();
    }

    @Override
    public void onAnimationReset() {
        TtsConfig.selectEngine().onStop();
    }

    @Override
    public void onActionSuccess(ActionSuccessEvent actionSuccessEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(actionSuccessEvent));
        final SessionEntry result = toRecord(actionSuccessEvent);
        // Action results are handed over without the speakable check used for session and
        // voice-assist events.
        if (result != null) {
            TtsConfig.selectEngine().setSession(result);
        }
    }

    @Override
    public void onActionFailure(ActionFailureEvent actionFailureEvent) {
        SlangLogger.logDebug(SpeechEventHandler.class.getSimpleName(), SlangLogger.describeEvent(actionFailureEvent));
        final SessionEntry result = toRecord(actionFailureEvent);
        if (result != null) {
            TtsConfig.selectEngine().setSession(result);
        }
    }
}
