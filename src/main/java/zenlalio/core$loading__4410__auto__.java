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
 * Body of the ns form of zenlalio.core, run inside with-loading-context: refers clojure.core and
 * loads the namespaces the vars below call into.
 */
public final class core$loading__4410__auto__ extends AFunction {

    public static final Var REFER_VAR = (Var) RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE = Symbol.create(null, "clojure.core");
    public static final Var REQUIRE_VAR = (Var) RT.var("clojure.core", "require");
    public static final AFn CLOJURE_TEST = Symbol.create(null, "clojure.test");
    public static final AFn TAGSOUP = Symbol.create(null, "pl.danieljanus.tagsoup");

    final IPersistentMap __meta;

    public core$loading__4410__auto__(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$loading__4410__auto__(meta);
    }

    public Object invoke() throws Exception {
        // Classes compiled alongside this one are found through the loader that loaded it.
        Var.pushThreadBindings(RT.map(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER_VAR.get()).invoke(CLOJURE_CORE);
            return ((IFn) REQUIRE_VAR.get()).invoke(CLOJURE_TEST, TAGSOUP);
        } finally {
            Var.popThreadBindings();
        }
    }
}
