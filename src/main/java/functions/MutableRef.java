/*
 * A serializable holder for a single value; toString shows the value, or "null" when it is empty.
 */
package functions;

import java.io.Serializable;

public class MutableRef implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
