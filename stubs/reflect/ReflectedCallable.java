// Stand-in for a Kotlin runtime type (types and members only).
package reflect;

public interface ReflectedCallable {
}
