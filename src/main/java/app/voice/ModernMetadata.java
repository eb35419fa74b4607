package app.voice;

import app.media.EntityMetadata;

/** Device details from API 33 on. */
public final class ModernMetadata extends EntityMetadata {
}
