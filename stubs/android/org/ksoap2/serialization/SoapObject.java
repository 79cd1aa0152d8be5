// Stand-in for the ksoap2 library (not served by Maven Central): a named SOAP element and its properties in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a SOAP element's properties as two parallel lists of names and values, in the order they
 * were added.
 */
public class SoapObject {

    final String namespace;
    final String name;
    final List<String> propertyNames = new ArrayList<>();
    final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String propertyName, Object value) {
        propertyNames.add(propertyName);
        propertyValues.add(value);
        return this;
    }

    public Object getProperty(int index) {
        return propertyValues.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < propertyNames.size(); i++) {
            text.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
        }
        return text.append('}').toString();
    }
}
