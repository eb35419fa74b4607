/*
 * One attributes-table row: an attribute's name and its stored text value.
 */
package app.events;

public final class AttributeRecord {
    public String name;

    public String value;
}
