// Stand-in for the ksoap2 library (not served by Maven Central): SOAP 1.1 calls over HttpURLConnection.
package org.ksoap2.transport;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

    final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Posts the envelope's request to the url and puts the answer into its bodyIn. */
    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
        // No timeout is set, so a call can wait without end, unlike ksoap2, which defaults to 20
        // seconds.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(soapEnvelope.toXml().getBytes(StandardCharsets.UTF_8));
        }
        soapEnvelope.parse(connection.getResponseCode() == 500 ? connection.getErrorStream() : connection.getInputStream());
    }
}
