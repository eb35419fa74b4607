package app.coroutines;

/** A value passed on in a wrapper; AppUtils.unwrapValue takes it out. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
