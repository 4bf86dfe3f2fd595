// Stand-in for a Kotlin runtime type (types and members only).
package functions;

public interface ArityFunction {
    int getArity();
}
