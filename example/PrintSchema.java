/*
 * Parses each file named on the command line as an XSD or WSDL document, using a resolver that
 * finds imported files relative to the importing document's file URI. It then prints the schemas
 * the parser gathered over all the files, each with its target namespace and the local names of
 * its children. For an import child, the line also carries its namespace and its location as
 * written.
 */
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;
import com.peldelia.infra.xsd.impl.node.nodes.ImportNode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.net.URI;

// Prints the schemas of the given XSD or WSDL files and of the files they import.
public class PrintSchema {

	public static void main(String[] args) throws FileNotFoundException {
		XMLSchemaParser parser = new XMLSchemaParser(new ILocationResolver() {
			public String resolveLocation(String namespace, String schemaLocation, String baseLocation) {
				// A relative location resolves against the importer's URI: base file:/s/a.xsd with
				// b/b.xsd gives file:/s/b/b.xsd.
				return schemaLocation == null ? null : URI.create(baseLocation).resolve(schemaLocation).toString();
			}

			public Reader resolveContent(String namespace, String schemaLocation, String baseLocation) {
				try {
					return new FileReader(new File(URI.create(resolveLocation(namespace, schemaLocation, baseLocation))));
				} catch (FileNotFoundException e) {
					// A missing file yields no content instead of an exception.
					return null;
				}
			}
		});
		for(String file : args){
			// The file's absolute URI becomes the base location, so its relative imports resolve
			// against its own directory.
			parser.parse(new FileReader(file), new File(file).toURI().toString());
		}
		for(SchemaNode schema : parser.getSchemaNodes()){
			System.out.println(schema.getLocation() + " targetNamespace=" + schema.getTargetNamespace());
			for(IXSDNode child : schema.getChildren()){
				String detail = child instanceof ImportNode ? " " + ((ImportNode)child).getNamespace() + " " + ((ImportNode)child).getSchemaLocation() : "";
				System.out.println("  " + child.getQName().getLocalPart() + detail);
			}
		}
	}

}
