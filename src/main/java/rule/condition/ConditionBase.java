package rule.condition;

import app.lorvonia.SlangFeature;

import conditions.AttributeCondition;
import conditions.ConditionPayload;
import conditions.EmptyResult;

/**
 * isEnabled and isAvailable depend only on the concrete subclass. The name and payload passed to
 * the constructor play no part in either.
 */
public abstract class ConditionBase implements SlangFeature {
    public final ConditionPayload condition;
    public final String name;

    public ConditionBase(String str, ConditionPayload conditionPayload) {
        this.name = str;
        this.condition = conditionPayload;
    }

    @Override // app.lorvonia.SlangFeature
    public boolean isEnabled() {
        return this instanceof EmptyResult;
    }

    @Override // app.lorvonia.SlangFeature
    public boolean isAvailable() {
        return this instanceof AttributeCondition;
    }
}
