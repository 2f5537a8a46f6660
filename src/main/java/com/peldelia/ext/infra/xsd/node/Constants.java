/*
 * Holds the QNames of the XSD and WSDL elements the parser knows, and enums for the values of the
 * schema defaults attributes. Each enum turns an attribute string back into its constant through
 * one shared linear lookup over its values.
 */
package com.peldelia.ext.infra.xsd.node;

import javax.xml.namespace.QName;

public class Constants {

	public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	public static final QName SCHEMA = new QName(XSD_NAMESPACE, "schema");

	public static final QName IMPORT = new QName(XSD_NAMESPACE, "import");

	public static final QName INCLUDE = new QName(XSD_NAMESPACE, "include");

	/**
	 * Unlike the others, this name is in the WSDL namespace and not the XSD namespace.
	 */
	public static final QName WSDL_TYPES = new QName("http://schemas.xmlsoap.org/wsdl/", "types");

	// Each constant's toString() is its value in XML.
	private static <T> T find(T[] constants, String value) {
		// The match is exact and case-sensitive on toString(), which for Form is the constant's
		// own name. So Block.getEnum("#all") gives ALL, while "all" or null gives null.
		for(T constant : constants){
			if(constant.toString().equals(value)) return constant;
		}
		return null;
	}

	public enum Form {
		qualified, unqualified;

		public static Form getEnum(String value) {
			return find(values(), value);
		}
	}

	public enum Block {
		ALL("#all"), EXTENSION("extension"), RESTRICTION("restriction"), SUBSTITUTION("substitution");

		private String value;

		private Block(String value){
			this.value = value;
		}

		public String toString() {
			return value;
		}

		public static Block getEnum(String value) {
			return find(values(), value);
		}
	}

	public enum Final {
		ALL("#all"), EXTENSION("extension"), RESTRICTION("restriction"), LIST("list"), UNION("union");

		private String value;

		private Final(String value){
			this.value = value;
		}

		public String toString() {
			return value;
		}

		public static Final getEnum(String value) {
			return find(values(), value);
		}
	}

}
