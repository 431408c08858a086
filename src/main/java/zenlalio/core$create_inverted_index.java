/*
 * Turns per-document word counts into an inverted index. The outer loop walks each document entry
 * and the inner loop walks each word entry of that document. Each step adds the document and its
 * count under that word's map, starting from nil when the word is new, because RT.assoc on nil
 * builds a fresh map.
 */
package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;

import java.util.Map;

/**
 * (defn create-inverted-index [freqs]): freqs maps each document to its {word count} map; the
 * result maps each word to {document count}.
 */
public final class core$create_inverted_index extends AFunction {

    final IPersistentMap __meta;

    public core$create_inverted_index(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$create_inverted_index(meta);
    }

    public Object invoke(Object freqs) throws Exception {
        Object index = PersistentHashMap.EMPTY;
        for (ISeq docs = RT.seq(freqs); docs != null; docs = docs.next()) {
            Map.Entry doc = (Map.Entry) docs.first();
            for (ISeq words = RT.seq(doc.getValue()); words != null; words = words.next()) {
                Map.Entry word = (Map.Entry) words.first();
                // For freqs {"a" {"cat" 2}, "b" {"cat" 1}} this yields {"cat" {"a" 2, "b" 1}}; a
                // nil or empty freqs returns the empty map.
                index = RT.assoc(index, word.getKey(),
                        RT.assoc(RT.get(index, word.getKey()), doc.getKey(), word.getValue()));
            }
        }
        return index;
    }
}
