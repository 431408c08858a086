/*
 * Adapts javax.servlet.http.HttpServlet so that each overridden method can be supplied at run time
 * by a Clojure function. Every override looks in the volatile __clojureFnMap under the method's
 * plain name. When a function is found, it is called with this followed by the original arguments;
 * otherwise the call falls through to the inherited HttpServlet or GenericServlet behaviour. The
 * map is installed with __initClojureFnMappings and may later be extended with
 * __updateClojureFnMappings; before that, lookups find nothing and the servlet acts like a plain
 * HttpServlet. Every Throwable is passed on unchanged through rethrow.
 */
package ring.util.servlet.proxy$javax.servlet.http;

import clojure.lang.RT;

import java.util.Enumeration;

public class HttpServlet$0
        extends javax.servlet.http.HttpServlet implements clojure.lang.IProxy {

    /**
     * Keys are method-name strings and values are IFn instances. It is volatile so that a map
     * installed by one thread is seen by the request threads, which read it on every call without
     * locking.
     */
    private volatile clojure.lang.IPersistentMap __clojureFnMap;

    public void __initClojureFnMappings(clojure.lang.IPersistentMap m) {
        // Replaces any previous mappings wholesale, so entries from an earlier map are dropped.
        __clojureFnMap = m;
    }

    public void __updateClojureFnMappings(clojure.lang.IPersistentMap m) {
        // cons of a map onto a persistent map adds each of its entries, adding new keys and
        // replacing existing ones. For example, {"doGet" f} consed with {"doGet" g, "doPost" h}
        // leaves doGet bound to g and adds doPost. __initClojureFnMappings must have run first,
        // because cons is called on the current map.
        __clojureFnMap
                = (clojure.lang.IPersistentMap) __clojureFnMap.cons(m);
    }

    public clojure.lang.IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    public void doDelete(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            // RT.get yields null for a missing key, or for a map not yet installed, and that null
            // selects the inherited doDelete. A value that is not an IFn fails the cast with
            // ClassCastException.
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "doDelete");
            if (fn != null) {
                // The servlet itself is passed as the first argument, and the function's return
                // value is ignored.
                fn.invoke(this, request, response);
            } else {
                super.doDelete(request, response);
            }
        } catch (Throwable t) {
            // rethrow lets IOException, ServletException and any other Throwable thrown by the
            // function leave as is, without being wrapped.
            throw rethrow(t);
        }
    }

    public String getServletInfo() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "getServletInfo");
            // The result is cast to String, so the mapped function must return a String or nil.
            return fn != null
                    ? (String) fn.invoke(this)
                    : super.getServletInfo();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void log(String msg) {
        try {
            // The key "log" is shared with log(String, Throwable). A function mapped there is
            // called with two arguments from here and three from there, so it needs both arities.
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "log");
            if (fn != null) {
                fn.invoke(this, msg);
            } else {
                super.log(msg);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getInitParameter(String name) {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "getInitParameter");
            return fn != null
                    ? (String) fn.invoke(this, name)
                    : super.getInitParameter(name);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void doTrace(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "doTrace");
            if (fn != null) {
                fn.invoke(this, request, response);
            } else {
                super.doTrace(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public javax.servlet.ServletContext getServletContext() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "getServletContext");
            // A mapped function replaces the inherited lookup, which reads the context from the
            // ServletConfig stored by init(ServletConfig).
            return fn != null
                    ? (javax.servlet.ServletContext) fn.invoke(this)
                    : super.getServletContext();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public javax.servlet.ServletConfig getServletConfig() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "getServletConfig");
            return fn != null
                    ? (javax.servlet.ServletConfig) fn.invoke(this)
                    : super.getServletConfig();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void doPut(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "doPut");
            if (fn != null) {
                fn.invoke(this, request, response);
            } else {
                super.doPut(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "toString");
            return fn != null
                    ? (String) fn.invoke(this)
                    : super.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public java.lang.Object clone()
            throws java.lang.CloneNotSupportedException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "clone");
            // With no mapping this reaches Object.clone, which throws CloneNotSupportedException
            // because the class is not Cloneable.
            return fn != null
                    ? fn.invoke(this)
                    : super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void init() throws javax.servlet.ServletException {
        try {
            // The key "init" is shared with init(ServletConfig): the same function gets one
            // argument here and two there.
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "init");
            if (fn != null) {
                fn.invoke(this);
            } else {
                super.init();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Enumeration getInitParameterNames() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "getInitParameterNames");
            return fn != null
                    ? (Enumeration) fn.invoke(this)
                    : super.getInitParameterNames();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void doHead(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "doHead");
            if (fn != null) {
                fn.invoke(this, request, response);
            } else {
                super.doHead(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void doGet(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "doGet");
            if (fn != null) {
                fn.invoke(this, request, response);
            } else {
                super.doGet(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void doPost(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "doPost");
            if (fn != null) {
                fn.invoke(this, request, response);
            } else {
                super.doPost(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void log(String msg, Throwable throwable) {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "log");
            if (fn != null) {
                fn.invoke(this, msg, throwable);
            } else {
                super.log(msg, throwable);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "hashCode");
            // Any Number is accepted. For example, a Clojure Long 42 becomes int 42 through
            // intValue, while larger values keep only their low 32 bits; a nil result throws
            // NullPointerException.
            return fn != null
                    ? ((java.lang.Number) fn.invoke(this)).intValue()
                    : super.hashCode();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public long getLastModified(javax.servlet.http.HttpServletRequest request) {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "getLastModified");
            // Any Number is narrowed or widened by longValue. The inherited version returns -1,
            // meaning the modification time is unknown.
            return fn != null
                    ? ((java.lang.Number) fn.invoke(this, request)).longValue()
                    : super.getLastModified(request);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void service(javax.servlet.ServletRequest request,
            javax.servlet.ServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            // The key "service" is shared with the HttpServletRequest overload. With no mapping,
            // HttpServlet casts the request and response and calls that overload, which repeats
            // the lookup and then dispatches to a doXxx method by HTTP method.
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "service");
            if (fn != null) {
                // A mapped function takes over all request handling: the other overload and the
                // doXxx methods run only if the function calls them.
                fn.invoke(this, request, response);
            } else {
                super.service(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void destroy() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "destroy");
            if (fn != null) {
                fn.invoke(this);
            } else {
                super.destroy();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(Object obj) {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "equals");
            // The result is cast to Boolean, so the function must return true or false; nil throws
            // NullPointerException.
            return fn != null
                    ? ((java.lang.Boolean) fn.invoke(this, obj)).booleanValue()
                    : super.equals(obj);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void init(javax.servlet.ServletConfig config)
            throws javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "init");
            // A mapped function replaces GenericServlet.init(config) entirely. The config is then
            // not stored, so the inherited getServletConfig returns null.
            if (fn != null) {
                fn.invoke(this, config);
            } else {
                // The inherited version stores config and then calls this.init(), which makes its
                // own "init" lookup.
                super.init(config);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void doOptions(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "doOptions");
            if (fn != null) {
                fn.invoke(this, request, response);
            } else {
                super.doOptions(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getServletName() {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "getServletName");
            return fn != null
                    ? (String) fn.invoke(this)
                    : super.getServletName();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void service(javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        try {
            clojure.lang.IFn fn = (clojure.lang.IFn) RT.get(__clojureFnMap, "service");
            if (fn != null) {
                // This overload is reached from the container or from the generic overload, and
                // the same "service" function receives the same three arguments either way.
                fn.invoke(this, request, response);
            } else {
                super.service(request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at each call, so any Throwable can be thrown without being
     * declared. The erased cast leaves the object untouched. The return type only allows callers
     * to write throw rethrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
