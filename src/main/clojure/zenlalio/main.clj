(ns zenlalio.main
  (:use [zenlalio.core :only [index-fileset remove-scripts highlight]]
        [zenlalio.jsonrpc :only [*json-rpc-ns* defn-json-rpc assert-msg process-json-rpc]])
  (:require [pl.danieljanus.tagsoup :as tagsoup]
            [ring.util.servlet :as servlet])
  (:import (java.io File)
           (org.mortbay.jetty Server)
           (org.mortbay.jetty.servlet Context ServletHolder)))

(def indexed (atom #{}))                ; path strings of the indexed files
(def index (atom {}))                   ; {word {path count}}

(defn- words [s]
  (map #(.toLowerCase ^String %) (re-seq zenlalio.core$index_fileset/WORD s)))

(defn-json-rpc search
  "The indexed documents holding every word of query, as [path count] pairs,
  most first."
  [query]
  (let [hits (map #(get @index % {}) (distinct (words query)))]
    (->> (apply merge-with + hits)
         (filter (fn [[path]] (every? #(contains? % path) hits)))
         (map vec)
         (sort-by (fn [[path n]] [(- n) path])))))

(defn-json-rpc document
  "The indexed document at path without scripts, the words of query highlighted."
  [path query]
  (assert-msg (contains? @indexed path) (str "Not indexed: " path))
  (highlight (remove-scripts (tagsoup/parse path)) query))

(defn handler [req]
  (binding [*json-rpc-ns* (the-ns 'zenlalio.main)]
    (process-json-rpc req)))

(defn -main
  "Indexes the HTML files under dir and serves JSON-RPC on port (8080 when not
  given). Returns the started server."
  [dir & [port]]
  (let [fileset (filter #(and (.isFile ^File %) (re-find #"(?i)\.html?$" (.getName ^File %)))
                        (file-seq (File. ^String dir)))
        port (Integer/parseInt (or port "8080"))
        server (Server. port)]
    (reset! index (index-fileset fileset))
    (reset! indexed (set (map str fileset)))
    (.addServlet (Context. server "/") (ServletHolder. (servlet/servlet handler)) "/*")
    (.start server)
    (println "Indexed" (count fileset) "files; serving JSON-RPC on port" port)
    server))
