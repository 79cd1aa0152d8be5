// Stand-in for the ksoap2 library (not served by Maven Central): the envelope that carries a SoapObject,
// written as SOAP 1.1 XML and read back from the service's answer.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public boolean dotNet;

    /**
     * The version is ignored and requests are always SOAP 1.1, unlike ksoap2, which uses the SOAP
     * 1.2 namespace for VER12.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The request as XML; dotNet puts the properties into the method's namespace, as .NET services expect. */
    public String toXml() {
        SoapObject request = (SoapObject) bodyOut;
        String tag = dotNet ? request.name : "n0:" + request.name;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
                + "\"><soap:Body><" + tag + (dotNet ? " xmlns=\"" : " xmlns:n0=\"") + request.namespace + "\">");
        for (int i = 0; i < request.propertyNames.size(); i++) {
            String value = String.valueOf(request.propertyValues.get(i)).replace("&", "&amp;").replace("<", "&lt;");
            xml.append('<').append(request.propertyNames.get(i)).append('>').append(value)
                    .append("</").append(request.propertyNames.get(i)).append('>');
        }
        return xml.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
    }

    /** Reads the answer into bodyIn: its first body element, with each child element as a text property. */
    public void parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Node node = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0).getFirstChild();
        while (!(node instanceof Element)) {
            node = node.getNextSibling();
        }
        if ("Fault".equals(node.getLocalName())) {
            throw new IOException(node.getTextContent());
        }
        SoapObject response = new SoapObject(node.getNamespaceURI(), node.getLocalName());
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                // Text is stored as a String, where ksoap2 gives a SoapPrimitive whose toString
                // returns the same text.
                response.addProperty(child.getLocalName(), child.getTextContent());
            }
        }
        bodyIn = response;
    }
}
