package app.voice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config.Entity;
import app.config.ActionRequest;
import app.config.Modes;
import app.status.StatusEvent;

/**
 * Only mode is final; every other field is public and can be changed after construction.
 */
public final class SessionSnapshot implements Serializable, Cloneable {

	public final Modes.Mode mode;

	public ActionRequest primaryItem;

	public List<Entity> items;

	public String label;

	public String tag;
	public String text;

	public int priority;
	public Locale locale;
	public StatusEvent source;

	public SessionSnapshot(int priority, final String label, final String tag, final ActionRequest primaryItem, final List items, final String text, final Locale locale, final StatusEvent source, final Modes.Mode mode) {
		this.primaryItem = primaryItem;
		this.items = items;
		this.label = label;
		this.tag = tag;
		this.text = text;
		this.priority = priority;
		this.locale = locale;
		this.source = source;
		this.mode = mode;
	}

	/**
	 * Returns each entity's name in list order (the entities to resolve). Throws if items is null.
	 */
	public final ArrayList collectItems() {
		ArrayList values = new ArrayList<>();

		for (Entity entity : this.items) {
			values.add(entity.getName());
		}

		return values;
	}

	/**
	 * Copies with only the text replaced. The primary item and the items list are shared with this
	 * snapshot, not copied.
	 */
	public final SessionSnapshot withText(final String newText) {
		AppContext.getInstance().getClass();
		new ArrayList<>();
		final int priority = this.priority;
		final String label = this.label;
		final String tag = this.tag;
		final Locale locale = this.locale;
		final StatusEvent source = this.source;
		final ActionRequest primaryItem = this.primaryItem;
		final List<Entity> items = this.items;
		final Modes.Mode mode = this.mode;
		return new SessionSnapshot(priority, label, tag, primaryItem, items, newText, locale, source, mode);
	}

	/**
	 * Deep-copies the primary item and each entity, but always sets mode to SYNCHRONOUS. A null
	 * primary item stays null; null items throws.
	 */
	@Override
	public final SessionSnapshot clone() {
		AppContext.getInstance().getClass();
		new ArrayList<>();
		final Modes.Mode mode = Modes.Mode.SYNCHRONOUS;
		final int priority = this.priority;
		final String text = this.text;
		final String label = this.label;
		final String tag = this.tag;
		final Locale locale = this.locale;
		final StatusEvent source = this.source;
		final ActionRequest original = this.primaryItem;
		final ActionRequest primaryCopy;
		if(original != null) {
			primaryCopy = original.clone();
		} else {
			primaryCopy = null;
		}

		ArrayList itemCopies = new ArrayList<>();

		for (Entity entity : this.items) {
			itemCopies.add(entity.clone());
		}

		return new SessionSnapshot(priority, label, tag, primaryCopy, itemCopies, text, locale, source, mode);
	}
}
