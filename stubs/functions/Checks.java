// Stand-in for a Kotlin runtime type (types and members only).
package functions;

import java.util.Objects;

public final class Checks {
    public static void checkNotNullValue(Object value, String expression) {
        Objects.requireNonNull(value, expression);
    }
}
