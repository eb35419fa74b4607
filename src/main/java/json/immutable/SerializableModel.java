/*
 * Base class that makes its subclasses Serializable.
 */
package json.immutable;

import java.io.Serializable;

public class SerializableModel implements Serializable {
}
