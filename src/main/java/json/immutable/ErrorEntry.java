package json.immutable;

/** One entry of an ErrorResponse's "errors" list; the code reads none of its fields. */
public final class ErrorEntry {
}
