/*
 * Pairs a reflected Method with an arity and makes the method accessible on construction. Equality
 * and hash use only arity and method name, so two methods with the same name and arity, even from
 * different classes, count as equal keys.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int arity;
    public final Method method;

    public MethodKey(int arity, Method method) {
        this.arity = arity;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MethodKey)) {
            return false;
        }

        MethodKey key = (MethodKey) o;

        return arity == key.arity && method.getName().equals(key.method.getName());
    }

    @Override
    public final int hashCode() {
        return (arity * 31) + method.getName().hashCode();
    }
}
