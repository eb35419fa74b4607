package callbacks;

/** A set of callbacks of one kind. */
public final class CallbackSet {
    /** What may be a member of a callback set. */
    public interface Member {
    }
}
