/*
 * Base for named conditions that carry a ConditionPayload; the two SlangFeature checks report a
 * subclass's kind by a type test, not from its data.
 */
package rule.condition;

import app.lorvonia.SlangFeature;

import app.result.AttributeCondition;
import app.result.ConditionPayload;
import app.result.EmptyResult;

public abstract class ConditionBase implements SlangFeature {
    public final ConditionPayload condition;
    public final String name;

    public ConditionBase(String str, ConditionPayload conditionPayload) {
        this.name = str;
        this.condition = conditionPayload;
    }

    public String getName() {
        return name;
    }

    public ConditionPayload getStatus() {
        return condition;
    }

    @Override // app.lorvonia.SlangFeature
    public boolean isEnabled() {
        // True only when the object is an EmptyResult; isAvailable likewise tests for
        // AttributeCondition.
        return this instanceof EmptyResult;
    }

    @Override // app.lorvonia.SlangFeature
    public boolean isAvailable() {
        return this instanceof AttributeCondition;
    }
}
