/*
 * JUnit checks for zenlalio.core. The namespace is required once before any test, then its vars
 * are called through RT with the arguments passed as a seq. The tests cover word counting across
 * files, highlighting after script removal, and clojure.test running the namespace's own test.
 */
package zenlalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import clojure.lang.RT;
import clojure.lang.Symbol;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void load() throws Exception {
        RT.var("clojure.core", "require").invoke(Symbol.intern("zenlalio.core"));
    }

    static Object call(String name, Object... args) throws Exception {
        // applyTo spreads the varargs array, so call("highlight", tree, q) invokes the var with
        // two arguments.
        return RT.var("zenlalio.core", name).applyTo(RT.seq(args));
    }

    static Object read(String form) {
        return RT.readString(form);
    }

    @Test
    public void indexFilesetCountsWordsOutsideScripts() throws Exception {
        File a = dir.newFile("a.html");
        Files.write(a.toPath(), ("<html><head><title>Cats</title></head><body><p>Cats, dogs"
                + "<script>var cats = 1;</script> and CATS</p></body></html>").getBytes(StandardCharsets.UTF_8));
        File b = dir.newFile("b.html");
        Files.write(b.toPath(), "<p>dogs</p>".getBytes(StandardCharsets.UTF_8));

        // Passes one File and one path string, showing that both are accepted and that both are
        // keyed by path.
        Object index = call("index-fileset", RT.list(a, b.getPath()));

        // cats counts 3 in a: the title, "Cats," and "CATS". The cats inside the script is left
        // out.
        assertEquals(read("{\"" + a + "\" 3}"), RT.get(index, "cats"));
        assertEquals(read("{\"" + a + "\" 1 \"" + b + "\" 1}"), RT.get(index, "dogs"));
        // "var" appears only inside the script, so it has no entry.
        assertNull(RT.get(index, "var"));
    }

    @Test
    public void highlightWrapsEachQueryWordOnce() throws Exception {
        Object tree = read("[:p {} \"Cat and dog-cat.\" [:script {} \"cat\"]]");
        // "cat CAT" lower-cases to one word, so each match is wrapped only once. "dog-cat" splits
        // at the hyphen, so its cat still matches.
        assertEquals(read("[:p {} [:span {:class \"highlight\"} \"Cat\"] \" and dog-\""
                + " [:span {:class \"highlight\"} \"cat\"] \".\"]"),
                call("highlight", call("remove-scripts", tree), "cat CAT"));
    }

    @Test
    public void runTestsPassesTestHighlight() throws Exception {
        Object summary = RT.var("clojure.core", "load-string").invoke(
                "(binding [clojure.test/*test-out* (java.io.StringWriter.)]"
                + " (clojure.test/run-tests 'zenlalio.core))");
        // The namespace is expected to hold exactly one test var with one passing assertion.
        assertEquals(read("{:type :summary :test 1 :pass 1 :fail 0 :error 0}"), summary);
    }
}
