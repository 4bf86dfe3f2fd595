/*
 * Describes a callable by its receiver, owning class, name and signature. It builds the container
 * that declares the callable: a package container for top-level callables, a class container
 * otherwise. The reflected field is transient, so it is left out when the rest is serialized.
 */
package functions;

import java.io.Serializable;

import reflect.ReflectedCallable;

public abstract class MemberReference implements ReflectedCallable, Serializable {
    public final java.lang.Object receiver;
    public transient ReflectedCallable reflected;
    public final java.lang.String signature;
    public final boolean isTopLevel;
    public final java.lang.String name;
    public final java.lang.Class owner;

    /**
     * @param isTopLevel <code>true</code> when this callable is not a member of any class.
     */
    public MemberReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final DeclarationContainer computeReflected() {
        if (isTopLevel) {
            ReflectionSupport.factory.getClass();
            return new PackageContainer(owner);
        }
        else {
            ReflectionSupport.factory.getClass();
            return new ClassContainer(owner);
        }
    }
}
