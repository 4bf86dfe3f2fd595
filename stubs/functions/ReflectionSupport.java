// Stand-in for a Kotlin runtime type (types and members only).
package functions;

public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();
}
