/*
 * Runs the namespace setup of zenlalio.jsonrpc. With the compiler's class loader bound to this
 * class's loader, it refers clojure.core and requires clojure.contrib.json, then restores the
 * earlier binding.
 */
package zenlalio;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Body of the ns form of zenlalio.jsonrpc, run inside with-loading-context: refers clojure.core and
 * loads clojure.contrib.json.
 */
public final class jsonrpc$loading__4410__auto__ extends AFunction {

    public static final Var REFER_VAR = (Var) RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE = Symbol.create(null, "clojure.core");
    public static final Var REQUIRE_VAR = (Var) RT.var("clojure.core", "require");
    public static final AFn CONTRIB_JSON = Symbol.create(null, "clojure.contrib.json");

    final IPersistentMap __meta;

    public jsonrpc$loading__4410__auto__(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new jsonrpc$loading__4410__auto__(meta);
    }

    public Object invoke() throws Exception {
        // Binding the loader first lets require find classes that sit next to this one. The push
        // must be matched by the pop in finally, even when refer or require throws.
        Var.pushThreadBindings(RT.map(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER_VAR.get()).invoke(CLOJURE_CORE);
            // The value that require returns becomes the return value of the whole setup.
            return ((IFn) REQUIRE_VAR.get()).invoke(CONTRIB_JSON);
        } finally {
            Var.popThreadBindings();
        }
    }
}
