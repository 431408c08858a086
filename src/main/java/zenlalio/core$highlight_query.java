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

import java.util.regex.Matcher;

/**
 * (defn- highlight-query [node query]): wraps each whole-word occurrence of the word query in the
 * tree's strings, in any case, as [:span {:class "highlight"} text]. The rest of the tree is
 * returned unchanged.
 */
public final class core$highlight_query extends AFunction {

    public static final Var HIGHLIGHT_QUERY_VAR = (Var) RT.var("zenlalio.core", "highlight-query");
    public static final Keyword SPAN_KEY = (Keyword) Keyword.intern(Symbol.create(null, "span"));
    public static final Object HIGHLIGHT_ATTRS = RT.map(Keyword.intern(Symbol.create(null, "class")), "highlight");

    final IPersistentMap __meta;

    public core$highlight_query(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$highlight_query(meta);
    }

    public Object invoke(Object node, Object query) throws Exception {
        if (!(node instanceof IPersistentVector))
            return node;
        IPersistentVector tree = (IPersistentVector) node;
        IPersistentVector ret = PersistentVector.EMPTY;
        for (int i = 0; i < tree.count(); i++) {
            Object child = tree.nth(i);
            if (i < 2) {
                ret = ret.cons(child);
            } else if (child instanceof String) {
                // A string child is split into its text and span pieces, spliced in its place.
                String text = (String) child;
                Matcher m = core$index_fileset.WORD.matcher(text);
                int last = 0;
                while (m.find()) {
                    if (m.group().equalsIgnoreCase((String) query)) {
                        if (m.start() > last)
                            ret = ret.cons(text.substring(last, m.start()));
                        ret = ret.cons(RT.vector(SPAN_KEY, HIGHLIGHT_ATTRS, m.group()));
                        last = m.end();
                    }
                }
                if (last < text.length())
                    ret = ret.cons(text.substring(last));
            } else {
                ret = ret.cons(((IFn) HIGHLIGHT_QUERY_VAR.get()).invoke(child, query));
            }
        }
        return ret;
    }
}
