package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defn strings [node]): the text strings of the tree in document order; attribute values are not
 * text.
 */
public final class core$strings extends AFunction {

    public static final Var MAPCAT_VAR = (Var) RT.var("clojure.core", "mapcat");
    public static final Var STRINGS_VAR = (Var) RT.var("zenlalio.core", "strings");
    public static final Var DROP_VAR = (Var) RT.var("clojure.core", "drop");

    final IPersistentMap __meta;

    public core$strings(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$strings(meta);
    }

    public Object invoke(Object node) throws Exception {
        // (if (string? node) (list node) (mapcat strings (drop 2 node)))
        if (node instanceof String)
            return RT.list(node);
        return ((IFn) MAPCAT_VAR.get()).invoke(STRINGS_VAR.get(), ((IFn) DROP_VAR.get()).invoke(2, node));
    }
}
