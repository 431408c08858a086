/*
 * Defines the vars of namespace zenlalio.jsonrpc when the class is initialised. Inside a pushed
 * *ns* binding it switches namespace, runs the loading function, and binds each var's root after
 * setting its metadata. assert-msg and defn-json-rpc are then flagged as macros, and *json-rpc-ns*
 * receives a nil root.
 */
package zenlalio;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loader for namespace zenlalio.jsonrpc. It has the same shape as the zenlalio.core loader, adding two
 * macros and one plain var.
 */
public class jsonrpc__init {

    public static final Var NS_VAR = (Var) RT.var("clojure.core", "ns");
    public static final Var IN_NS_VAR = (Var) RT.var("clojure.core", "in-ns");
    public static final AFn JSONRPC_NS = Symbol.create(null, "zenlalio.jsonrpc");
    public static final Var WITH_LOADING_CONTEXT_VAR = (Var) RT.var("clojure.core", "with-loading-context");
    public static final Var FN_VAR = (Var) RT.var("clojure.core", "fn");
    public static final Var DEFN_VAR = (Var) RT.var("clojure.core", "defn");
    public static final Var ANSWER_JSON_VAR = (Var) RT.var("zenlalio.jsonrpc", "answer-json");
    public static final Keyword FILE_KEY = (Keyword) Keyword.intern(Symbol.create(null, "file"));
    public static final Keyword LINE_KEY = (Keyword) Keyword.intern(Symbol.create(null, "line"));
    public static final Object ANSWER_JSON_LINE = 5;
    public static final Keyword ARGLISTS_KEY = (Keyword) Keyword.intern(Symbol.create(null, "arglists"));
    public static final Object ANSWER_JSON_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "obj"))
            }));
    public static final Var DEFMACRO_VAR = (Var) RT.var("clojure.core", "defmacro");
    public static final Var ASSERT_MSG_VAR = (Var) RT.var("zenlalio.jsonrpc", "assert-msg");
    public static final Object ASSERT_MSG_LINE = 11;
    /**
     * A macro's arglists leave out the implicit &form and &env parameters its function receives,
     * so ([x msg]) shows what callers write.
     */
    public static final Object ASSERT_MSG_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "x"), Symbol.create(null, "msg"))
            }));
    public static final Var JSON_RPC_NS_VAR = (Var) RT.var("zenlalio.jsonrpc", "*json-rpc-ns*");
    public static final Object JSON_RPC_NS_LINE = 15;
    public static final Var PROCESS_JSON_RPC_VAR = (Var) RT.var("zenlalio.jsonrpc", "process-json-rpc");
    public static final Object PROCESS_JSON_RPC_LINE = 17;
    public static final Object PROCESS_JSON_RPC_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "req"))
            }));
    public static final Var DEFN_JSON_RPC_VAR = (Var) RT.var("zenlalio.jsonrpc", "defn-json-rpc");
    public static final Object DEFN_JSON_RPC_LINE = 29;
    /**
     * The & makes rest variadic: a call with a name and three more forms binds rest to a sequence
     * of those three forms.
     */
    public static final Object DEFN_JSON_RPC_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "name"), Symbol.create(null, "&"), Symbol.create(null, "rest"))
            }));
    static {
        clojure.lang.Compiler.pushNS();
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            // (in-ns 'zenlalio.jsonrpc)
            ((IFn) IN_NS_VAR.get()).invoke(JSONRPC_NS);
            // (with-loading-context
            new jsonrpc$loading__4410__auto__(null).invoke();

            // (defn answer-json
            ANSWER_JSON_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/jsonrpc.clj",
                LINE_KEY, ANSWER_JSON_LINE,
                ARGLISTS_KEY, ANSWER_JSON_ARGLISTS));
            ANSWER_JSON_VAR.bindRoot(new jsonrpc$answer_json(null)
                    .withMeta(ANSWER_JSON_VAR.meta()));

            // (defmacro assert-msg
            ASSERT_MSG_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/jsonrpc.clj",
                LINE_KEY, ASSERT_MSG_LINE,
                ARGLISTS_KEY, ASSERT_MSG_ARGLISTS));
            ASSERT_MSG_VAR.bindRoot(new jsonrpc$assert_msg(null)
                    .withMeta(ASSERT_MSG_VAR.meta()));
            // setMacro adds :macro true to the var's metadata, so it must follow setMeta, which
            // replaces the whole map. The compiler then expands calls to assert-msg instead of
            // calling it. The function bound above keeps the earlier metadata, which lacks :macro.
            ASSERT_MSG_VAR.setMacro();

            // *json-rpc-ns*, root bound to nil
            JSON_RPC_NS_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/jsonrpc.clj",
                LINE_KEY, JSON_RPC_NS_LINE));
            // The root stays nil until something rebinds or redefines the var. Its metadata has no
            // :arglists because the value is not a function.
            JSON_RPC_NS_VAR.bindRoot(null);

            // (defn process-json-rpc
            PROCESS_JSON_RPC_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/jsonrpc.clj",
                LINE_KEY, PROCESS_JSON_RPC_LINE,
                ARGLISTS_KEY, PROCESS_JSON_RPC_ARGLISTS));
            PROCESS_JSON_RPC_VAR.bindRoot(new jsonrpc$process_json_rpc(null)
                    .withMeta(PROCESS_JSON_RPC_VAR.meta()));

            // (defmacro defn-json-rpc
            DEFN_JSON_RPC_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/jsonrpc.clj",
                LINE_KEY, DEFN_JSON_RPC_LINE,
                ARGLISTS_KEY, DEFN_JSON_RPC_ARGLISTS));
            DEFN_JSON_RPC_VAR.bindRoot(new jsonrpc$defn_json_rpc(null)
                    .withMeta(DEFN_JSON_RPC_VAR.meta()));
            // Without this flag, a use of defn-json-rpc would evaluate its arguments and call the
            // expander as an ordinary function.
            DEFN_JSON_RPC_VAR.setMacro();

        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    /**
     * Any Throwable from load() leaves unwrapped, failing class initialisation.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
