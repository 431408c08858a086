package zenlalio;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

/**
 * (defmacro defn-json-rpc [name & rest]): expands to (defn name rest...) with :json-rpc true in
 * the metadata of name, which the var takes over, so that process-json-rpc accepts it.
 */
public final class jsonrpc$defn_json_rpc extends RestFn {

    public static final Symbol DEFN = Symbol.create("clojure.core", "defn");
    public static final Keyword JSON_RPC_KEY = (Keyword) Keyword.intern(Symbol.create(null, "json-rpc"));

    final IPersistentMap __meta;

    public jsonrpc$defn_json_rpc(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new jsonrpc$defn_json_rpc(meta);
    }

    public int getRequiredArity() {
        // &form, &env and name
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object name, Object rest) throws Exception {
        Object marked = ((IObj) name).withMeta((IPersistentMap) RT.assoc(RT.meta(name), JSON_RPC_KEY, Boolean.TRUE));
        return RT.listStar(DEFN, marked, (ISeq) rest);
    }
}
