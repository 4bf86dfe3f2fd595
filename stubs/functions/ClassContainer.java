// Stand-in for a Kotlin runtime type (types and members only).
package functions;

public final class ClassContainer implements DeclarationContainer {
    public final Class<?> jClass;

    public ClassContainer(Class<?> jClass) {
        this.jClass = jClass;
    }
}
