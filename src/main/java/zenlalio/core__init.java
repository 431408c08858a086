/*
 * Defines the vars of namespace zenlalio.core when the class is initialised. It switches to that
 * namespace and runs its loading function. Then, for each definition, it attaches :file, :line and
 * :arglists metadata to the var and binds the var's root to a new function object. Every Var is
 * interned by the static fields, so each one exists, though unbound, before load() runs, which
 * lets the functions resolve vars that are defined after them.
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
 * Loader for namespace zenlalio.core. Static fields intern the namespace's vars and keywords during
 * class initialization, before the static block runs load().
 */
public class core__init {

    public static final Var NS_VAR = (Var) RT.var("clojure.core", "ns");
    public static final Var IN_NS_VAR = (Var) RT.var("clojure.core", "in-ns");
    /**
     * Symbol handed to in-ns; it is typed as AFn, which Symbol extends.
     */
    public static final AFn CORE_NS = Symbol.create(null, "zenlalio.core");
    public static final Var WITH_LOADING_CONTEXT_VAR = (Var) RT.var("clojure.core", "with-loading-context");
    public static final Var FN_VAR = (Var) RT.var("clojure.core", "fn");
    public static final Var DEFN_VAR = (Var) RT.var("clojure.core", "defn");
    public static final Var CREATE_INVERTED_INDEX_VAR = (Var) RT.var("zenlalio.core", "create-inverted-index");
    public static final Keyword FILE_KEY = (Keyword) Keyword.intern(Symbol.create(null, "file"));
    public static final Keyword LINE_KEY = (Keyword) Keyword.intern(Symbol.create(null, "line"));
    /**
     * Source line of the form in zenlalio/core.clj, stored under :line. Tools that read var
     * metadata, such as doc and source, report it.
     */
    public static final Object CREATE_INVERTED_INDEX_LINE = 8;
    public static final Keyword ARGLISTS_KEY = (Keyword) Keyword.intern(Symbol.create(null, "arglists"));
    /**
     * A list with one vector per arity; a single arity taking freqs appears in tools as ([freqs]).
     */
    public static final Object CREATE_INVERTED_INDEX_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "freqs"))
            }));
    public static final Var REMOVE_SCRIPTS_VAR = (Var) RT.var("zenlalio.core", "remove-scripts");
    public static final Object REMOVE_SCRIPTS_LINE = 11;
    public static final Object REMOVE_SCRIPTS_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "node"))
            }));
    public static final Var STRINGS_VAR = (Var) RT.var("zenlalio.core", "strings");
    public static final Object STRINGS_LINE = 16;
    public static final Object STRINGS_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "node"))
            }));
    public static final Var INDEX_FILESET_VAR = (Var) RT.var("zenlalio.core", "index-fileset");
    public static final Object INDEX_FILESET_LINE = 19;
    public static final Object INDEX_FILESET_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "fileset"))
            }));
    public static final Var DEFN_PRIVATE_VAR = (Var) RT.var("clojure.core", "defn-");
    public static final Var HIGHLIGHT_QUERY_VAR = (Var) RT.var("zenlalio.core", "highlight-query");
    public static final Object HIGHLIGHT_QUERY_LINE = 31;
    public static final Object HIGHLIGHT_QUERY_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "node"), Symbol.create(null, "query"))
            }));
    public static final Keyword PRIVATE_KEY = (Keyword) Keyword.intern(Symbol.create(null, "private"));
    public static final Var HIGHLIGHT_VAR = (Var) RT.var("zenlalio.core", "highlight");
    public static final Object HIGHLIGHT_LINE = 40;
    public static final Object HIGHLIGHT_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{
                RT.vector(Symbol.create(null, "node"), Symbol.create(null, "query"))
            }));
    public static final Var DEFTEST_VAR = (Var) RT.var("clojure.test", "deftest");
    public static final Var TEST_HIGHLIGHT_VAR = (Var) RT.var("zenlalio.core", "test-highlight");
    public static final Object TEST_HIGHLIGHT_LINE = 43;
    public static final Keyword TEST_KEY = (Keyword) Keyword.intern(Symbol.create(null, "test"));
    static {
        // Pushes a thread binding of *ns*, so the in-ns call inside load() changes only this
        // thread's binding, and popThreadBindings then discards it.
        clojure.lang.Compiler.pushNS();
        try {
            load();
        } finally {
            // Runs even when load() throws, keeping the binding stack balanced while the exception
            // still propagates.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            // (in-ns 'zenlalio.core)
            ((IFn) IN_NS_VAR.get()).invoke(CORE_NS);
            // (with-loading-context
            new core$loading__4410__auto__(null).invoke();

            // (defn create-inverted-index
            CREATE_INVERTED_INDEX_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/core.clj",
                LINE_KEY, CREATE_INVERTED_INDEX_LINE,
                ARGLISTS_KEY, CREATE_INVERTED_INDEX_ARGLISTS));
            // setMeta runs before bindRoot, so meta() already returns the new map, which the
            // function object then carries as its own metadata.
            CREATE_INVERTED_INDEX_VAR.bindRoot(new core$create_inverted_index(null)
                    .withMeta(CREATE_INVERTED_INDEX_VAR.meta()));

            // (defn remove-scripts
            REMOVE_SCRIPTS_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/core.clj",
                LINE_KEY, REMOVE_SCRIPTS_LINE,
                ARGLISTS_KEY, REMOVE_SCRIPTS_ARGLISTS));
            REMOVE_SCRIPTS_VAR.bindRoot(new core$remove_scripts(null)
                    .withMeta(REMOVE_SCRIPTS_VAR.meta()));

            // (defn strings
            STRINGS_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/core.clj",
                LINE_KEY, STRINGS_LINE,
                ARGLISTS_KEY, STRINGS_ARGLISTS));
            STRINGS_VAR.bindRoot(new core$strings(null)
                    .withMeta(STRINGS_VAR.meta()));

            // (defn index-fileset
            INDEX_FILESET_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/core.clj",
                LINE_KEY, INDEX_FILESET_LINE,
                ARGLISTS_KEY, INDEX_FILESET_ARGLISTS));
            INDEX_FILESET_VAR.bindRoot(new core$index_fileset(null)
                    .withMeta(INDEX_FILESET_VAR.meta()));

            // (defn- highlight-query
            HIGHLIGHT_QUERY_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/core.clj",
                LINE_KEY, HIGHLIGHT_QUERY_LINE,
                ARGLISTS_KEY, HIGHLIGHT_QUERY_ARGLISTS,
                PRIVATE_KEY, Boolean.TRUE));
            // With :private true, other namespaces cannot refer to highlight-query, while code
            // inside zenlalio.core still calls it directly.
            HIGHLIGHT_QUERY_VAR.bindRoot(new core$highlight_query(null)
                    .withMeta(HIGHLIGHT_QUERY_VAR.meta()));

            // (defn highlight
            HIGHLIGHT_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/core.clj",
                LINE_KEY, HIGHLIGHT_LINE,
                ARGLISTS_KEY, HIGHLIGHT_ARGLISTS));
            HIGHLIGHT_VAR.bindRoot(new core$highlight(null)
                    .withMeta(HIGHLIGHT_VAR.meta()));

            // (deftest test-highlight
            TEST_HIGHLIGHT_VAR.setMeta(RT.map(
                FILE_KEY, "zenlalio/core.clj",
                LINE_KEY, TEST_HIGHLIGHT_LINE,
                TEST_KEY, new core$fn__2277(null)));
            // Unlike the other definitions, this root function is given no metadata. The test body
            // sits under :test in the var's metadata, which is where clojure.test looks when it
            // runs the namespace's tests.
            TEST_HIGHLIGHT_VAR.bindRoot(new core$test_highlight(null));

        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    /**
     * Any Throwable from load() escapes unwrapped. During static initialisation, a non-Error
     * exception then surfaces as ExceptionInInitializerError.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
