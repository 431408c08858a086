/*
 * Serves one JSON-RPC call from a ring request. The body stream is decoded as UTF-8 JSON, and the
 * method name is resolved as a symbol in the namespace bound to *json-rpc-ns*. The resolved var is
 * applied to params only when its metadata carries :json-rpc. Success and failure alike go through
 * answer-json as a map of result, error and id.
 */
package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * (defn process-json-rpc [req]): reads {"method": name, "params": [...], "id": id} from the body
 * of the ring request req, applies the defn-json-rpc var of that name in *json-rpc-ns* to params
 * and answers {:result r :error nil :id id}. Any failure answers {:result nil :error message :id id}
 * instead.
 */
public final class jsonrpc$process_json_rpc extends AFunction {

    public static final Var READ_JSON_VAR = (Var) RT.var("clojure.contrib.json", "read-json");
    public static final Var NS_RESOLVE_VAR = (Var) RT.var("clojure.core", "ns-resolve");
    public static final Var SYMBOL_VAR = (Var) RT.var("clojure.core", "symbol");
    public static final Var META_VAR = (Var) RT.var("clojure.core", "meta");
    public static final Var APPLY_VAR = (Var) RT.var("clojure.core", "apply");
    public static final Var JSON_RPC_NS_VAR = (Var) RT.var("zenlalio.jsonrpc", "*json-rpc-ns*");
    public static final Var ANSWER_JSON_VAR = (Var) RT.var("zenlalio.jsonrpc", "answer-json");
    public static final Keyword BODY_KEY = (Keyword) Keyword.intern(Symbol.create(null, "body"));
    public static final Keyword METHOD_KEY = (Keyword) Keyword.intern(Symbol.create(null, "method"));
    public static final Keyword PARAMS_KEY = (Keyword) Keyword.intern(Symbol.create(null, "params"));
    public static final Keyword ID_KEY = (Keyword) Keyword.intern(Symbol.create(null, "id"));
    public static final Keyword RESULT_KEY = (Keyword) Keyword.intern(Symbol.create(null, "result"));
    public static final Keyword ERROR_KEY = (Keyword) Keyword.intern(Symbol.create(null, "error"));
    public static final Keyword JSON_RPC_KEY = (Keyword) Keyword.intern(Symbol.create(null, "json-rpc"));

    final IPersistentMap __meta;

    public jsonrpc$process_json_rpc(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new jsonrpc$process_json_rpc(meta);
    }

    public Object invoke(Object req) throws Exception {
        // id starts as nil, so a request that fails before its id is read, such as malformed JSON,
        // still answers with id null.
        Object id = null;
        try {
            Object request = ((IFn) READ_JSON_VAR.get()).invoke(
                    new InputStreamReader((InputStream) RT.get(req, BODY_KEY), "UTF-8"));
            id = RT.get(request, ID_KEY);
            Object method = RT.get(request, METHOD_KEY);
            // ns-resolve gives nil for an unknown name, and the meta of nil is nil. Unknown names
            // and unmarked names therefore fail the same check with the same message.
            Object f = ((IFn) NS_RESOLVE_VAR.get()).invoke(JSON_RPC_NS_VAR.get(),
                    ((IFn) SYMBOL_VAR.get()).invoke(method));
            // (assert-msg (:json-rpc (meta f)) (str "Unknown method: " method))
            if (!RT.booleanCast(RT.get(((IFn) META_VAR.get()).invoke(f), JSON_RPC_KEY)))
                throw new Exception("Unknown method: " + method);
            // params is spread as arguments: for method add with params [2,3], f is called as (f 2
            // 3).
            Object result = ((IFn) APPLY_VAR.get()).invoke(f, RT.get(request, PARAMS_KEY));
            return ((IFn) ANSWER_JSON_VAR.get()).invoke(RT.map(RESULT_KEY, result, ERROR_KEY, null, ID_KEY, id));
        } catch (Exception e) {
            // An exception with no message falls back to its toString, so the error field is never
            // null on this path.
            String message = e.getMessage() != null ? e.getMessage() : e.toString();
            return ((IFn) ANSWER_JSON_VAR.get()).invoke(RT.map(RESULT_KEY, null, ERROR_KEY, message, ID_KEY, id));
        }
    }
}
