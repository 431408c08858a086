/*
 * Wraps any value as a ring response map: status 200, a fixed application/json content type, and
 * the value rendered to a JSON string by clojure.contrib.json's json-str.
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

/**
 * (defn answer-json [obj]): a ring response with status 200 whose body is obj as JSON text.
 */
public final class jsonrpc$answer_json extends AFunction {

    public static final Var JSON_STR_VAR = (Var) RT.var("clojure.contrib.json", "json-str");
    public static final Keyword STATUS_KEY = (Keyword) Keyword.intern(Symbol.create(null, "status"));
    public static final Keyword HEADERS_KEY = (Keyword) Keyword.intern(Symbol.create(null, "headers"));
    public static final Keyword BODY_KEY = (Keyword) Keyword.intern(Symbol.create(null, "body"));
    /**
     * The same header map is shared by every response, for success and error answers alike.
     */
    public static final Object HEADERS = RT.map("Content-Type", "application/json");

    final IPersistentMap __meta;

    public jsonrpc$answer_json(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new jsonrpc$answer_json(meta);
    }

    public Object invoke(Object obj) throws Exception {
        // Status is 200 whatever obj holds. Callers therefore report errors inside the JSON body,
        // as process-json-rpc does with its :error field.
        return RT.map(STATUS_KEY, 200, HEADERS_KEY, HEADERS, BODY_KEY, ((IFn) JSON_STR_VAR.get()).invoke(obj));
    }
}
