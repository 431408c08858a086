/*
 * JUnit checks for the JSON-RPC dispatcher. A scratch namespace defines add with defn-json-rpc and
 * plain with a bare defn. Each request is run through process-json-rpc with *json-rpc-ns* bound to
 * that namespace and the request fed in as a UTF-8 byte stream.
 */
package zenlalio;

import static org.junit.Assert.assertEquals;

import clojure.lang.RT;
import clojure.lang.Symbol;

import org.junit.BeforeClass;
import org.junit.Test;

public class JsonRpcTest {

    @BeforeClass
    public static void load() throws Exception {
        RT.var("clojure.core", "require").invoke(Symbol.intern("zenlalio.jsonrpc"));
        RT.var("clojure.core", "load-string").invoke("(ns zenlalio.jsonrpc-test (:use zenlalio.jsonrpc))"
                + " (defn-json-rpc add [a b] (assert-msg (number? a) \"a is no number\") (+ a b))"
                + " (defn plain [] 1)");
    }

    static String answer(String request) throws Exception {
        // printString turns the request into an escaped Clojure string literal, so the quotes
        // inside the JSON survive being embedded in the code.
        Object response = RT.var("clojure.core", "load-string").invoke(
                "(binding [zenlalio.jsonrpc/*json-rpc-ns* (the-ns 'zenlalio.jsonrpc-test)]"
                + " (zenlalio.jsonrpc/process-json-rpc"
                + " {:body (java.io.ByteArrayInputStream. (.getBytes " + RT.printString(request) + " \"UTF-8\"))}))");
        // Every answer must carry the JSON content type, whether it reports an error or not.
        assertEquals(RT.readString("{\"Content-Type\" \"application/json\"}"), RT.get(response, RT.readString(":headers")));
        return (String) RT.get(response, RT.readString(":body"));
    }

    @Test
    public void answersMethodDefinedWithDefnJsonRpc() throws Exception {
        assertEquals("{\"result\":5,\"error\":null,\"id\":1}", answer("{\"method\":\"add\",\"params\":[2,3],\"id\":1}"));
    }

    @Test
    public void failuresBecomeErrorAnswers() throws Exception {
        // plain exists but lacks the :json-rpc mark, so it fails the same way as the missing name
        // nope.
        assertEquals("{\"result\":null,\"error\":\"Unknown method: plain\",\"id\":2}",
                answer("{\"method\":\"plain\",\"params\":[],\"id\":2}"));
        assertEquals("{\"result\":null,\"error\":\"Unknown method: nope\",\"id\":3}",
                answer("{\"method\":\"nope\",\"params\":[],\"id\":3}"));
        // The message given to assert-msg inside add becomes the error text.
        assertEquals("{\"result\":null,\"error\":\"a is no number\",\"id\":4}",
                answer("{\"method\":\"add\",\"params\":[\"x\",3],\"id\":4}"));
        // Malformed JSON fails before the id is read, so the id comes back null.
        assertEquals("{\"result\":null,\"error\":\"JSON error (unexpected character): o\",\"id\":null}",
                answer("{oops"));
    }
}
