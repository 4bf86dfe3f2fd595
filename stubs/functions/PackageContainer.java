// Stand-in for a Kotlin runtime type (types and members only).
package functions;

public final class PackageContainer implements DeclarationContainer {
    public final Class<?> jClass;

    public PackageContainer(Class<?> jClass) {
        this.jClass = jClass;
    }
}
