package app.action;

import app.callback.ResultCallback;

/** The host's receiver of every recognized utterance, before its intent is resolved. */
public interface ActionProvider extends ResultCallback {
}
