/*
 * End-to-end check of the server. It writes HTML files under a temporary docs folder, starts
 * zenlalio.main's -main on a free port and posts JSON-RPC requests over HTTP. The answers are
 * compared as exact JSON text, so key order and the escaped slashes in paths both matter.
 */
package zenlalio;

import static org.junit.Assert.assertEquals;

import clojure.lang.RT;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mortbay.jetty.Server;

public class MainTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Posts body to the root path and returns the whole response as one string; the \A delimiter
     * makes next() read to the end of input.
     */
    static String post(int port, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void servesSearchAndDocument() throws Exception {
        File a = new File(dir.newFolder("docs"), "a.html");
        Files.write(a.toPath(), "<p>Dogs<script>cats()</script> and cats, cats</p>".getBytes(StandardCharsets.UTF_8));
        File b = dir.newFile("docs/b.htm");
        Files.write(b.toPath(), "<p>Cats</p>".getBytes(StandardCharsets.UTF_8));
        int port;
        // Opening and closing a socket on port 0 finds a free port, which is released before -main
        // binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }

        // Loading the class initialises it, so the -main var is defined before it is read.
        Class.forName("zenlalio.main");
        Server server = (Server) RT.var("zenlalio.main", "-main").invoke(dir.getRoot().getPath(), String.valueOf(port));
        try {
            String pa = a.getPath().replace("/", "\\/"), pb = b.getPath().replace("/", "\\/");
            // A search for CATS ranks a, with 2 (the script is excluded), before b, with 1; each
            // result is a [path count] pair.
            assertEquals("{\"result\":[[\"" + pa + "\",2],[\"" + pb + "\",1]],\"error\":null,\"id\":1}",
                    post(port, "{\"method\":\"search\",\"params\":[\"CATS\"],\"id\":1}"));
            // With two words only a matches both, and its count of 3 is cats 2 plus dogs 1.
            assertEquals("{\"result\":[[\"" + pa + "\",3]],\"error\":null,\"id\":2}",
                    post(port, "{\"method\":\"search\",\"params\":[\"cats dogs\"],\"id\":2}"));
            // The document answer is a's parsed tree with the script removed and each cats wrapped
            // in a highlight span.
            assertEquals("{\"result\":[\"html\",{},[\"body\",{},[\"p\",{},\"Dogs\",\" and \","
                    + "[\"span\",{\"class\":\"highlight\"},\"cats\"],\", \",[\"span\",{\"class\":\"highlight\"},\"cats\"]]]],"
                    + "\"error\":null,\"id\":3}",
                    post(port, "{\"method\":\"document\",\"params\":[\"" + a.getPath() + "\",\"cats\"],\"id\":3}"));
            // A path that is not in the index is refused with an error and is not read.
            assertEquals("{\"result\":null,\"error\":\"Not indexed: \\/etc\\/passwd\",\"id\":4}",
                    post(port, "{\"method\":\"document\",\"params\":[\"/etc/passwd\",\"x\"],\"id\":4}"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }
}
