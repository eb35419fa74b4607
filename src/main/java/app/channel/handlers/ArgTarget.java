/*
 * Declares fourteen host methods, eleven of them taking a Long then a Boolean and returning
 * nothing. twoLongs, longReturn and stringLong each vary that shape, and only longReturn returns a
 * value.
 */
package app.channel.handlers;

/**
 * The host API behind ArgCallHandlers. Numbers arrive as Long; any argument may be null.
 */
public interface ArgTarget extends ConfigModule.FieldDescriptor {
    void longBoolA(Long ledIndex, Boolean duration);

    void longBoolB(Long ledIndex, Boolean duration);

    void longBoolC(Long ledIndex, Boolean duration);

    void longBoolD(Long ledIndex, Boolean duration);

    void twoLongs(Long startIndex, Long endIndex);

    Object longReturn(Long index);

    void longBoolG(Long ledIndex, Boolean duration);

    void longBoolH(Long ledIndex, Boolean duration);

    void longBoolI(Long ledIndex, Boolean duration);

    /**
     * The only method that takes a String, which comes before its Long.
     */
    void stringLong(String value, Long ledIndex);

    void longBoolK(Long ledIndex, Boolean duration);

    void longBoolL(Long ledIndex, Boolean duration);

    void longBoolM(Long ledIndex, Boolean duration);

    void longBoolN(Long ledIndex, Boolean duration);
}
