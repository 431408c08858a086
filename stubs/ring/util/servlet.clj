;; Stand-in for ring's ring.util.servlet: servlet, the one function the program calls.
(ns ring.util.servlet
  (:import (javax.servlet.http HttpServlet HttpServletRequest HttpServletResponse)))

(defn servlet
  "An HttpServlet that hands each request to handler as a ring request map and
  writes the ring response it returns."
  [handler]
  (proxy [HttpServlet] []
    (service [^HttpServletRequest request ^HttpServletResponse response]
      (let [{:keys [status headers body]}
            (handler {:request-method (keyword (.toLowerCase (.getMethod request)))
                      :uri (.getRequestURI request)
                      :query-string (.getQueryString request)
                      :headers (into {} (for [name (enumeration-seq (.getHeaderNames request))]
                                          [(.toLowerCase ^String name) (.getHeader request name)]))
                      :content-type (.getContentType request)
                      :body (.getInputStream request)})]
        (.setStatus response status)
        (doseq [[name value] headers]
          (.setHeader response name value))
        (doto (.getWriter response)
          (.print body)
          (.flush))))))
