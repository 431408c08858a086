/*
 * Runs the single equality assertion of the highlight test. It calls the highlight var on a fixed
 * tree with the query FOO, compares the result with the expected tree, and sends one report map to
 * clojure.test's do-report. The report holds the quoted form as :expected. Its :actual is (=
 * actual expected), (not (= actual expected)) or the thrown Throwable.
 */
package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * The :test fn of test-highlight, as (is (= (highlight tree "FOO") expected)) expands: reports
 * :pass, :fail or :error through clojure.test/do-report.
 */
public final class core$fn__2277 extends AFunction {

    public static final Var DO_REPORT_VAR = (Var) RT.var("clojure.test", "do-report");
    public static final Var HIGHLIGHT_VAR = (Var) RT.var("zenlalio.core", "highlight");
    public static final Keyword TYPE_KEY = (Keyword) Keyword.intern(Symbol.create(null, "type"));
    public static final Keyword PASS_KEY = (Keyword) Keyword.intern(Symbol.create(null, "pass"));
    public static final Keyword FAIL_KEY = (Keyword) Keyword.intern(Symbol.create(null, "fail"));
    public static final Keyword ERROR_KEY = (Keyword) Keyword.intern(Symbol.create(null, "error"));
    public static final Keyword MESSAGE_KEY = (Keyword) Keyword.intern(Symbol.create(null, "message"));
    public static final Keyword EXPECTED_KEY = (Keyword) Keyword.intern(Symbol.create(null, "expected"));
    public static final Keyword ACTUAL_KEY = (Keyword) Keyword.intern(Symbol.create(null, "actual"));
    public static final Symbol EQUALS = Symbol.create(null, "=");
    public static final Symbol NOT = Symbol.create(null, "not");
    /**
     * The input has a capitalised "Foo" at top level and a nested "foo" inside :b. "food" must
     * stay as it is, because matching is whole-word.
     */
    public static final Object TREE = RT.readString("[:p {} \"Foo food, \" [:b {} \"foo\"] \".\"]");
    public static final Object EXPECTED = RT.readString(
            "[:p {} [:span {:class \"highlight\"} \"Foo\"] \" food, \" [:b {} [:span {:class \"highlight\"} \"foo\"]] \".\"]");
    /**
     * The unevaluated (= (highlight tree "FOO") expected) list, sent as :expected in every
     * outcome: pass, fail or error.
     */
    public static final Object FORM = RT.list(EQUALS,
            RT.list(Symbol.create(null, "highlight"), TREE, "FOO"), EXPECTED);

    final IPersistentMap __meta;

    public core$fn__2277(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$fn__2277(meta);
    }

    public Object invoke() throws Exception {
        try {
            // Both values sit in one list, so the report can prepend = to them without calling
            // highlight a second time.
            ISeq values = RT.list(((IFn) HIGHLIGHT_VAR.get()).invoke(TREE, "FOO"), EXPECTED);
            boolean result = Util.equiv(values.first(), values.next().first());
            if (result)
                ((IFn) DO_REPORT_VAR.get()).invoke(RT.map(TYPE_KEY, PASS_KEY, MESSAGE_KEY, null,
                        EXPECTED_KEY, FORM, ACTUAL_KEY, values.cons(EQUALS)));
            else
                ((IFn) DO_REPORT_VAR.get()).invoke(RT.map(TYPE_KEY, FAIL_KEY, MESSAGE_KEY, null,
                        EXPECTED_KEY, FORM, ACTUAL_KEY, RT.list(NOT, values.cons(EQUALS))));
            // The boolean is returned only when nothing threw; on the error path the value of
            // do-report is returned instead.
            return result ? Boolean.TRUE : Boolean.FALSE;
        } catch (Throwable t) {
            // Catching Throwable means any failure inside highlight, Errors included, is reported
            // as :error and does not escape the test run.
            return ((IFn) DO_REPORT_VAR.get()).invoke(RT.map(TYPE_KEY, ERROR_KEY, MESSAGE_KEY, null,
                    EXPECTED_KEY, FORM, ACTUAL_KEY, t));
        }
    }
}
