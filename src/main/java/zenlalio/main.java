/*
 * Gives the zenlalio.main namespace a Java entry point. Class initialisation loads the namespace.
 * After that, main and the overridden Object methods each call the matching var when it is bound
 * to a non-nil value, and otherwise fall back to Object's behaviour.
 */
package zenlalio;

import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Entry class forwarding main, equals, toString, hashCode and clone to the -main, -equals,
 * -toString, -hashCode and -clone vars of zenlalio.main.
 */
public class main 
{
    /**
     * internPrivate creates the var, and its namespace if needed, without binding it. These fields
     * are therefore non-null before the namespace loads, and they gain values once its definitions
     * run.
     */
    private final static Var mainVar = Var.internPrivate("zenlalio.main", "-main");
    private final static Var equalsVar = Var.internPrivate("zenlalio.main", "-equals");
    private final static Var toStringVar = Var.internPrivate("zenlalio.main", "-toString");
    private final static Var hashCodeVar = Var.internPrivate("zenlalio.main", "-hashCode");
    private final static Var cloneVar = Var.internPrivate("zenlalio.main", "-clone");

    static {
	try {
	    // The leading slash makes the resource path absolute on the classpath, independent of the
	    // current namespace. The static fields above are initialised first, because they precede
	    // this block.
	    RT.var("clojure.core", "load").invoke("/zenlalio/main");
	} catch(Throwable t) {
	    throw rethrow(t);
	}

    }


    public java.lang.Object clone()
        throws java.lang.CloneNotSupportedException
    {
	try {
	    Var v = cloneVar;
	    // A var bound to nil counts as absent and selects super.clone, which throws
	    // CloneNotSupportedException because the class is not Cloneable.
	    Object ret = v != null && v.isBound() ? v.get() : null;
	    return ret != null 
		? ((clojure.lang.IFn) ret).invoke(this)
		: super.clone();
	} catch(Throwable t) {
	    throw rethrow(t);
	}
    }


    public int hashCode()
    {
	try {
	    Var v = hashCodeVar;
	    Object ret = v != null && v.isBound() ? v.get() : null;
	    return ret != null ? 
		((java.lang.Number) ((clojure.lang.IFn) ret).invoke(this)).intValue() 
		: super.hashCode();
	} catch(Throwable t) {
	    throw rethrow(t);
	}
    }

    public String toString()
    {
	try {
	    Var v = toStringVar;
	    Object ret = v != null && v.isBound() ? v.get() : null;
	    return ret != null ? (String) ((clojure.lang.IFn) ret).invoke(this)
		: super.toString();
	} catch(Throwable t) {
	    throw rethrow(t);
	}
    }
    public boolean equals(Object other)
    {
	try {
	    Var v = equalsVar;
	    Object ret = v != null && v.isBound() ? v.get() : null;
	    return ret != null ? 
		((java.lang.Boolean) ((clojure.lang.IFn) ret).invoke(this, other)).booleanValue()
		: super.equals(other);
	} catch(Throwable t) {
	    throw rethrow(t);
	}
    }


    public static void main( String[] args ) throws Exception
    {
	Var v = mainVar;
	Object ret = v != null && v.isBound() ? v.get() : null;
	// applyTo spreads the arguments, so -main receives each command-line string as a separate
	// parameter. With no arguments, RT.seq gives nil and -main is called with none.
	if (ret != null)
	    ((clojure.lang.IFn) ret).applyTo(RT.seq(args));
	else 
	    throw new UnsupportedOperationException("zenlalio.main/-main not defined");
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	throw (T) t;
    }
}
