/*
 * Builds a search index from HTML files. For each entry of fileset it parses the file with
 * tagsoup, drops script elements, collects the text strings and counts each lower-cased run of
 * letters and digits. The per-file count maps are keyed by the file's toString path and handed to
 * create-inverted-index, so the result maps each word to {path count}. Every var is read with get
 * at each call.
 */
package zenlalio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * (defn index-fileset [fileset]): parses each HTML file of fileset (a File or a path string),
 * counts the lower-cased words of its text outside scripts, and returns the inverted index of
 * {path {word count}}.
 */
public final class core$index_fileset extends AFunction {

    public static final Var PARSE_VAR = (Var) RT.var("pl.danieljanus.tagsoup", "parse");
    public static final Var REMOVE_SCRIPTS_VAR = (Var) RT.var("zenlalio.core", "remove-scripts");
    public static final Var STRINGS_VAR = (Var) RT.var("zenlalio.core", "strings");
    public static final Var CREATE_INVERTED_INDEX_VAR = (Var) RT.var("zenlalio.core", "create-inverted-index");
    /**
     * A word is a run of letters and digits.
     */
    public static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+");

    final IPersistentMap __meta;

    public core$index_fileset(IPersistentMap meta) {
        this.__meta = meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new core$index_fileset(meta);
    }

    public Object invoke(Object fileset) throws Exception {
        IPersistentMap freqs = PersistentHashMap.EMPTY;
        for (ISeq files = RT.seq(fileset); files != null; files = files.next()) {
            Object file = files.first();
            // Scripts are removed before the strings are collected, so script source never counts
            // as words.
            Object tree = ((IFn) REMOVE_SCRIPTS_VAR.get()).invoke(((IFn) PARSE_VAR.get()).invoke(file));
            IPersistentMap counts = PersistentHashMap.EMPTY;
            for (ISeq s = RT.seq(((IFn) STRINGS_VAR.get()).invoke(tree)); s != null; s = s.next()) {
                Matcher m = WORD.matcher((String) s.first());
                while (m.find()) {
                    // Lower-casing makes "Cats" and "CATS" one key; the string "Cats, dogs" adds 1
                    // to cats and 1 to dogs.
                    String word = m.group().toLowerCase();
                    Integer n = (Integer) counts.valAt(word);
                    counts = counts.assoc(word, n == null ? 1 : n + 1);
                }
            }
            // A File and a path string with the same path get the same key, and a later duplicate
            // replaces the earlier counts.
            freqs = freqs.assoc(file.toString(), counts);
        }
        return ((IFn) CREATE_INVERTED_INDEX_VAR.get()).invoke(freqs);
    }
}
