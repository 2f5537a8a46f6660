/*
 * Gives a new StAX input factory on every call, found by the standard lookup.
 */
package com.peldelia.infra.xsd.impl;

import javax.xml.stream.XMLInputFactory;

public class StaxFactoryProvider {

	public static XMLInputFactory getXMLInputFactory() {
		return XMLInputFactory.newInstance();
	}

}
