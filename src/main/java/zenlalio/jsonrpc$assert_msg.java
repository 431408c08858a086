package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * (defmacro assert-msg [x msg]): expands to code that throws an Exception with message msg when x
 * is logically false. As a macro fn it receives &form and &env first.
 */
public final class jsonrpc$assert_msg extends AFunction {

    public static final Symbol WHEN_NOT = Symbol.create("clojure.core", "when-not");
    public static final Symbol THROW = Symbol.create(null, "throw");
    public static final Symbol NEW = Symbol.create(null, "new");
    public static final Symbol EXCEPTION = Symbol.create(null, "java.lang.Exception");

    final IPersistentMap __meta;

    public jsonrpc$assert_msg(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new jsonrpc$assert_msg(meta);
    }

    public Object invoke(Object form, Object env, Object x, Object msg) throws Exception {
        // `(when-not ~x (throw (new java.lang.Exception ~msg)))
        return RT.list(WHEN_NOT, x, RT.list(THROW, RT.list(NEW, EXCEPTION, msg)));
    }
}
