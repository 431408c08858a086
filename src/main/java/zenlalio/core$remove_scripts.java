package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (defn remove-scripts [node]): the tree [tag attrs & children] without its :script elements, at
 * any depth. Strings are returned as they are.
 */
public final class core$remove_scripts extends AFunction {

    public static final Var REMOVE_SCRIPTS_VAR = (Var) RT.var("zenlalio.core", "remove-scripts");
    public static final Keyword SCRIPT_KEY = (Keyword) Keyword.intern(Symbol.create(null, "script"));

    final IPersistentMap __meta;

    public core$remove_scripts(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$remove_scripts(meta);
    }

    public Object invoke(Object node) throws Exception {
        if (!(node instanceof IPersistentVector))
            return node;
        IPersistentVector tree = (IPersistentVector) node;
        IPersistentVector ret = PersistentVector.EMPTY;
        for (int i = 0; i < tree.count(); i++) {
            Object child = tree.nth(i);
            // Index 0 and 1 are the tag and the attrs; the rest are children.
            if (i < 2)
                ret = ret.cons(child);
            else if (!(child instanceof IPersistentVector && SCRIPT_KEY.equals(((IPersistentVector) child).nth(0))))
                ret = ret.cons(((IFn) REMOVE_SCRIPTS_VAR.get()).invoke(child));
        }
        return ret;
    }
}
