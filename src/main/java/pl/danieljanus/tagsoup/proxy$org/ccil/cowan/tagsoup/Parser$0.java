/*
 * Subclasses the TagSoup HTML parser so that each overridden public method can be swapped at run
 * time for a Clojure function. Every override looks in the shared __clojureFnMap for a function
 * stored under the Java method's name. When one is found, it is invoked with this object followed
 * by the method's arguments, and its result is converted to the declared return type; otherwise
 * the Parser implementation runs instead. The map is installed with __initClojureFnMappings,
 * merged with __updateClojureFnMappings and read back with __getClojureFnMappings, so a
 * replacement only affects calls made after the map holding it is in place. Any Throwable, whether
 * from the function or from the superclass, leaves through rethrow unchanged.
 */
package pl.danieljanus.tagsoup.proxy$org.ccil.cowan.tagsoup;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.IOException;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;

public class Parser$0 extends Parser  implements IProxy {
	/**
	 * Maps method-name strings to IFn values. Every override reads it afresh on each call, so
	 * pointing it at a new map changes dispatch for all later calls. It is volatile, so a map
	 * installed on one thread is seen by calls made on another.
	 */
	private volatile IPersistentMap __clojureFnMap;

	/**
	 * Replaces the whole table. Names absent from m lose any earlier function and fall back to the
	 * Parser method. Until this runs, the field holds its default null.
	 */
	public void __initClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = m;
	}

	/**
	 * cons of a map onto a persistent map adds each of m's entries. A name already present gets
	 * m's function; names not in m keep their earlier function. The field must not be null here,
	 * or cons is called on null.
	 */
	public void __updateClojureFnMappings(IPersistentMap m) {
		// The old persistent map is left as it was and the field is pointed at the merged result,
		// so a caller still holding the previous map sees no change.
		this.__clojureFnMap = (IPersistentMap) this.__clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		// Returns the live map itself. Because it is persistent, a caller cannot change dispatch
		// through it and has to go through the init or update methods.
		return this.__clojureFnMap;
	}

	public void ignorableWhitespace(char[] buff, int offset, int length) throws SAXException {

		try {
			// The lookup uses the exact method name as a String key, so an entry stored under a
			// keyword, a symbol or a misspelt name never matches and the superclass method runs.
			Object fno = RT.get(this.__clojureFnMap, "ignorableWhitespace");

			// The function receives this first, then the char array and the two ints boxed as
			// Integer. Its return value is discarded, since the method is void.
			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.ignorableWhitespace(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			// Failures from either branch, including SAXException from super, leave unchanged. A
			// function may also throw checked exceptions that this signature does not declare.
			throw rethrow(t);
		}
	}

	public void setErrorHandler(ErrorHandler errorhandler) {

		try {
			Object fno = RT.get(this.__clojureFnMap, "setErrorHandler");

			// A replacement runs instead of the Parser method, not around it: when a function is
			// found, super.setErrorHandler is skipped entirely.
			if (fno != null) {
				((IFn) fno).invoke(this, errorhandler);
			} else {
				super.setErrorHandler(errorhandler);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void decl(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "decl");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.decl(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void pitarget(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "pitarget");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.pitarget(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void startEntity(String name) throws SAXException {

		try {
			// Entity names arrive as a single String, so the function is called with two
			// arguments: this and the name.
			Object fno = RT.get(this.__clojureFnMap, "startEntity");

			if (fno != null) {
				((IFn) fno).invoke(this, name);
			} else {
				super.startEntity(name);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void characters(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "characters");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.characters(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void setContentHandler(ContentHandler contenthandler) {

		try {
			// setContentHandler and getContentHandler are looked up under separate keys, so
			// replacing only one leaves the other on the superclass.
			Object fno = RT.get(this.__clojureFnMap, "setContentHandler");

			if (fno != null) {
				((IFn) fno).invoke(this, contenthandler);
			} else {
				super.setContentHandler(contenthandler);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void aname(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "aname");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.aname(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void setEntityResolver(EntityResolver entityresolver) {

		try {
			Object fno = RT.get(this.__clojureFnMap, "setEntityResolver");

			if (fno != null) {
				((IFn) fno).invoke(this, entityresolver);
			} else {
				super.setEntityResolver(entityresolver);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public EntityResolver getEntityResolver() {

		try {
			Object fno = RT.get(this.__clojureFnMap, "getEntityResolver");
			// The function's result is cast to EntityResolver, so returning another type throws
			// ClassCastException here, which the catch passes on unchanged. A nil result gives
			// null.
			return (EntityResolver) (fno != null ? ((IFn) fno).invoke(this) : super.getEntityResolver());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void fatalError(SAXParseException saxparseexception) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "fatalError");

			if (fno != null) {
				((IFn) fno).invoke(this, saxparseexception);
			} else {
				super.fatalError(saxparseexception);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void setProperty(String name, Object value) throws SAXNotRecognizedException, SAXNotSupportedException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "setProperty");

			if (fno != null) {
				((IFn) fno).invoke(this, name, value);
			} else {
				super.setProperty(name, value);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void setFeature(String name, boolean value) throws SAXNotRecognizedException, SAXNotSupportedException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "setFeature");

			if (fno != null) {
				((IFn) fno).invoke(this, name, value ? Boolean.TRUE : Boolean.FALSE);
			} else {
				super.setFeature(name, value);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void cmnt(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "cmnt");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.cmnt(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void notationDecl(String name, String publicId, String systemId) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "notationDecl");

			if (fno != null) {
				((IFn) fno).invoke(this, name, publicId, systemId);
			} else {
				super.notationDecl(name, publicId, systemId);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public boolean etag_cdata(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "etag_cdata");
			// The function must return a Boolean. The cast turns any other type into a
			// ClassCastException, and a nil result fails at booleanValue with a
			// NullPointerException.
			return fno != null ? ((Boolean) ((IFn) fno).invoke(this, buff, offset, length)).booleanValue() : super.etag_cdata(buff, offset, length);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void error(SAXParseException saxparseexception) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "error");

			if (fno != null) {
				((IFn) fno).invoke(this, saxparseexception);
			} else {
				super.error(saxparseexception);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public DTDHandler getDTDHandler() {

		try {
			Object fno = RT.get(this.__clojureFnMap, "getDTDHandler");
			// The same cast rule as getEntityResolver applies, here to DTDHandler.
			return (DTDHandler) (fno != null ? ((IFn) fno).invoke(this) : super.getDTDHandler());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void startCDATA() throws SAXException {

		try {
			// Zero-argument events still pass this, so the function is called with exactly one
			// argument.
			Object fno = RT.get(this.__clojureFnMap, "startCDATA");

			if (fno != null) {
				((IFn) fno).invoke(this);
			} else {
				super.startCDATA();
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public boolean getFeature(String name) throws SAXNotRecognizedException, SAXNotSupportedException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "getFeature");
			// The Boolean rule from etag_cdata applies. getFeature and setFeature dispatch
			// independently, so overriding one leaves the other on the superclass.
			return fno != null ? ((Boolean) ((IFn) fno).invoke(this, name)).booleanValue() : super.getFeature(name);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void etag(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "etag");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.etag(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void startDTD(String name, String publicId, String systemId) throws SAXException {

		try {
			// The function receives four arguments: this, then name, publicId and systemId in
			// signature order. Any of the Strings is passed through even when null.
			Object fno = RT.get(this.__clojureFnMap, "startDTD");

			if (fno != null) {
				((IFn) fno).invoke(this, name, publicId, systemId);
			} else {
				super.startDTD(name, publicId, systemId);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public String toString() {

		try {
			Object fno = RT.get(this.__clojureFnMap, "toString");
			// The result must be a String or nil; any other type raises ClassCastException.
			// Replacing this changes every caller that formats the object, such as string
			// concatenation.
			return (String) (fno != null ? ((IFn) fno).invoke(this) : super.toString());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public Object clone() throws CloneNotSupportedException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "clone");
			// The function's result is returned with no cast, so it need not be a Parser.
			// super.clone runs only when no function is stored.
			return fno != null ? ((IFn) fno).invoke(this) : super.clone();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void parse(String systemId) throws IOException, SAXException {

		try {
			// Both parse overloads share the key "parse", so one function serves both. Its second
			// argument is either a String system id or an InputSource.
			Object fno = RT.get(this.__clojureFnMap, "parse");

			if (fno != null) {
				((IFn) fno).invoke(this, systemId);
			} else {
				super.parse(systemId);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void skippedEntity(String name) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "skippedEntity");

			if (fno != null) {
				((IFn) fno).invoke(this, name);
			} else {
				super.skippedEntity(name);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "resolveEntity");
			// A function may return nil to give a null InputSource. A value of any other type
			// fails the cast with ClassCastException.
			return (InputSource) (fno != null ? ((IFn) fno).invoke(this, publicId, systemId) : super.resolveEntity(publicId, systemId));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void parse(InputSource inputsource) throws IOException, SAXException {

		try {
			// This uses the same "parse" key as the String overload, so the function can tell the
			// two calls apart only by the type of its second argument.
			Object fno = RT.get(this.__clojureFnMap, "parse");

			if (fno != null) {
				((IFn) fno).invoke(this, inputsource);
			} else {
				super.parse(inputsource);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void pi(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "pi");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.pi(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void endCDATA() throws SAXException {

		try {
			// Like startCDATA, this passes only this to the function.
			Object fno = RT.get(this.__clojureFnMap, "endCDATA");

			if (fno != null) {
				((IFn) fno).invoke(this);
			} else {
				super.endCDATA();
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void eof(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "eof");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.eof(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void stagc(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "stagc");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.stagc(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void pcdata(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "pcdata");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.pcdata(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void adup(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "adup");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.adup(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public int getEntity() {

		try {
			Object fno = RT.get(this.__clojureFnMap, "getEntity");
			// Any Number is accepted and narrowed with intValue. For example, a Clojure Long 65
			// gives 65, and a Long outside the int range keeps only its low 32 bits. A nil result
			// throws NullPointerException.
			return fno != null ? ((Number) ((IFn) fno).invoke(this)).intValue() : super.getEntity();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void stage(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "stage");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.stage(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName)
			throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "unparsedEntityDecl");

			// The function receives five arguments: this, then name, publicId, systemId and
			// notationName in signature order.
			if (fno != null) {
				((IFn) fno).invoke(this, name, publicId, systemId, notationName);
			} else {
				super.unparsedEntityDecl(name, publicId, systemId, notationName);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void comment(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "comment");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.comment(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void endDocument() throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "endDocument");

			// The function replaces the superclass step rather than preceding it, so nothing from
			// super.endDocument runs when one is stored.
			if (fno != null) {
				((IFn) fno).invoke(this);
			} else {
				super.endDocument();
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public ContentHandler getContentHandler() {

		try {
			Object fno = RT.get(this.__clojureFnMap, "getContentHandler");
			// The cast follows the rule in getEntityResolver, here with ContentHandler as the
			// target type.
			return (ContentHandler) (fno != null ? ((IFn) fno).invoke(this) : super.getContentHandler());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void aval(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "aval");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.aval(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public int hashCode() {

		try {
			Object fno = RT.get(this.__clojureFnMap, "hashCode");
			// This uses the Number rule from getEntity. hashCode and equals are looked up under
			// separate keys, so replacing one does not replace the other.
			return fno != null ? ((Number) ((IFn) fno).invoke(this)).intValue() : super.hashCode();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "startElement");

			// The Attributes object is passed through as given, after uri, localName and qName,
			// making five arguments in all with this.
			if (fno != null) {
				((IFn) fno).invoke(this, uri, localName, qName, attributes);
			} else {
				super.startElement(uri, localName, qName, attributes);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void gi(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "gi");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.gi(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void setDTDHandler(DTDHandler dtdhandler) {

		try {
			Object fno = RT.get(this.__clojureFnMap, "setDTDHandler");

			// As with the other setters, a stored function fully replaces super.setDTDHandler.
			if (fno != null) {
				((IFn) fno).invoke(this, dtdhandler);
			} else {
				super.setDTDHandler(dtdhandler);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void endDTD() throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "endDTD");

			if (fno != null) {
				((IFn) fno).invoke(this);
			} else {
				super.endDTD();
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public Object getProperty(String name) throws SAXNotRecognizedException, SAXNotSupportedException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "getProperty");
			// The result is returned uncast, so any value, including nil, passes straight to the
			// caller.
			return fno != null ? ((IFn) fno).invoke(this, name) : super.getProperty(name);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "startPrefixMapping");

			// The function receives this, prefix and uri. The matching endPrefixMapping key is
			// separate and receives only this and prefix.
			if (fno != null) {
				((IFn) fno).invoke(this, prefix, uri);
			} else {
				super.startPrefixMapping(prefix, uri);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void endEntity(String name) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "endEntity");

			if (fno != null) {
				((IFn) fno).invoke(this, name);
			} else {
				super.endEntity(name);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void setDocumentLocator(Locator locator) {

		try {
			Object fno = RT.get(this.__clojureFnMap, "setDocumentLocator");

			// The Locator is passed as given. A replacement that skips super leaves the superclass
			// without this call.
			if (fno != null) {
				((IFn) fno).invoke(this, locator);
			} else {
				super.setDocumentLocator(locator);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void processingInstruction(String target, String data) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "processingInstruction");

			if (fno != null) {
				((IFn) fno).invoke(this, target, data);
			} else {
				super.processingInstruction(target, data);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public ErrorHandler getErrorHandler() {

		try {
			Object fno = RT.get(this.__clojureFnMap, "getErrorHandler");
			// The cast rule matches getEntityResolver, with ErrorHandler as the target type.
			return (ErrorHandler) (fno != null ? ((IFn) fno).invoke(this) : super.getErrorHandler());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void entity(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "entity");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.entity(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void cdsect(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "cdsect");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.cdsect(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public boolean equals(Object object) {

		try {
			Object fno = RT.get(this.__clojureFnMap, "equals");
			// The argument is passed through even when null, and the result follows the Boolean
			// rule from etag_cdata.
			return fno != null ? ((Boolean) ((IFn) fno).invoke(this, object)).booleanValue() : super.equals(object);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void etag_basic(char[] buff, int offset, int length) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "etag_basic");

			if (fno != null) {
				((IFn) fno).invoke(this, buff, offset, length);
			} else {
				super.etag_basic(buff, offset, length);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void endPrefixMapping(String prefix) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "endPrefixMapping");

			if (fno != null) {
				((IFn) fno).invoke(this, prefix);
			} else {
				super.endPrefixMapping(prefix);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "endElement");

			// The function receives this, uri, localName and qName. This is one argument fewer
			// than startElement, since no attributes are passed.
			if (fno != null) {
				((IFn) fno).invoke(this, uri, localName, qName);
			} else {
				super.endElement(uri, localName, qName);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void startDocument() throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "startDocument");

			if (fno != null) {
				((IFn) fno).invoke(this);
			} else {
				super.startDocument();
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void warning(SAXParseException saxparseexception) throws SAXException {

		try {
			Object fno = RT.get(this.__clojureFnMap, "warning");

			// Warnings, errors and fatal errors each have their own key, so each level can be
			// replaced separately.
			if (fno != null) {
				((IFn) fno).invoke(this, saxparseexception);
			} else {
				super.warning(saxparseexception);
				return;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchanged, bypassing checked-exception declarations.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is unchecked and erased, so no conversion happens at run time and t
		// propagates as is. The RuntimeException return type only lets callers write "throw
		// rethrow(t)", which tells the compiler the branch ends; this matters in value-returning
		// methods such as getEntity, where a missing return would otherwise not compile.
		throw (T) t;
	}
}
