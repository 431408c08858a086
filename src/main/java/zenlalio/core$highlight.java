package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Matcher;

/**
 * (defn highlight [node query]): splits query into words as index-fileset does and highlights
 * each in the tree with highlight-query.
 */
public final class core$highlight extends AFunction {

    public static final Var HIGHLIGHT_QUERY_VAR = (Var) RT.var("zenlalio.core", "highlight-query");

    final IPersistentMap __meta;

    public core$highlight(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$highlight(meta);
    }

    public Object invoke(Object node, Object query) throws Exception {
        Object ret = node;
        IPersistentSet seen = PersistentHashSet.EMPTY;
        Matcher m = core$index_fileset.WORD.matcher((String) query);
        while (m.find()) {
            String word = m.group().toLowerCase();
            // Each word once: a second pass would wrap its spans again.
            if (!seen.contains(word)) {
                seen = (IPersistentSet) seen.cons(word);
                ret = ((IFn) HIGHLIGHT_QUERY_VAR.get()).invoke(ret, word);
            }
        }
        return ret;
    }
}
