/*
 * Entry function of the highlight test. Invoking it hands the test-highlight var to clojure.test's
 * test-var, which runs the :test function kept in that var's metadata and reports the outcome.
 */
package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Root of test-highlight, as deftest defines it: (fn [] (test-var (var test-highlight))).
 */
public final class core$test_highlight extends AFunction {

    public static final Var TEST_VAR_VAR = (Var) RT.var("clojure.test", "test-var");
    public static final Var TEST_HIGHLIGHT_VAR = (Var) RT.var("zenlalio.core", "test-highlight");

    final IPersistentMap __meta;

    public core$test_highlight(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$test_highlight(meta);
    }

    public Object invoke() throws Exception {
        // The var itself is passed, not its value, so test-var can read its metadata.
        return ((IFn) TEST_VAR_VAR.get()).invoke(TEST_HIGHLIGHT_VAR);
    }
}
