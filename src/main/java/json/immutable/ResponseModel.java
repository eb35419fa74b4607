/*
 * Serializable response model with no fields of its own.
 */
package json.immutable;

public final class ResponseModel extends SerializableModel {
}
