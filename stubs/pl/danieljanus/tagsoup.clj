;; Stand-in for the clj-tagsoup library: parse, the one function the program calls.
(ns pl.danieljanus.tagsoup
  (:require [clojure.java.io :as io])
  (:import (org.ccil.cowan.tagsoup Parser)
           (org.xml.sax InputSource)))

(defn parse
  "Parses the HTML of input (a File, a path string or an InputStream) into
  [tag attrs & children], tag a keyword, attrs a map, each child a tree or a
  string; adjacent text is one string."
  [input]
  (let [open (atom [[]])                 ; elements not yet closed, innermost last
        text (StringBuilder.)
        add (fn [open x] (conj (pop open) (conj (peek open) x)))
        flush-text (fn []
                     (when (pos? (.length text))
                       (swap! open add (str text))
                       (.setLength text 0)))
        parser (proxy [Parser] []
                 (startElement [uri local qname atts]
                   (flush-text)
                   (swap! open conj [(keyword local)
                                     (into {} (for [i (range (.getLength atts))]
                                                [(keyword (.getLocalName atts i)) (.getValue atts i)]))]))
                 (endElement [uri local qname]
                   (flush-text)
                   (swap! open #(add (pop %) (peek %))))
                 (characters [ch start length]
                   (.append text ch start length)))]
    (.setFeature parser Parser/defaultAttributesFeature false)
    (with-open [in (io/input-stream input)]
      (.parse parser (InputSource. in)))
    (first (peek @open))))
