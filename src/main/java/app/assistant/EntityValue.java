/*
 * Adds nothing to CodeResult; both constructor arguments go straight to it.
 */
package app.assistant;

import app.lorvonia.CodeResult;

public final class EntityValue extends CodeResult {
    public EntityValue(final int statusCode, final String result) {
        super(statusCode, result);
    }
}
