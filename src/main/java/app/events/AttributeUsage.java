/*
 * Usage totals for one named item: how often, and when first and last used.
 */
package app.events;

public final class AttributeUsage {
    public String attributeName;
    public Integer count;
    public Long firstUsed;
    public Long lastUsed;
}
