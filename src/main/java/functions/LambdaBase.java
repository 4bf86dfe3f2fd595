package functions;

import java.io.Serializable;

/**
 * Base class for the instances of compiled lambdas.
 *
 * toString renders the implemented function interface without its "kotlin.jvm.functions." prefix.
 */
public abstract class LambdaBase implements ArityFunction, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        ReflectionSupport.factory.getClass();
        // Only the first generic interface is rendered; a class that declares none throws here.
        String genericInterfaces = this.getClass().getGenericInterfaces()[0].toString();
        // 21 is the length of "kotlin.jvm.functions.", so "kotlin.jvm.functions.Function1<...>"
        // becomes "Function1<...>".
        if (genericInterfaces.startsWith("kotlin.jvm.functions."))
            genericInterfaces = genericInterfaces.substring(21);
        Checks.checkNotNullValue(genericInterfaces, "renderLambdaToString(this)");
        return genericInterfaces;
    }
}
