// Stand-in for the ksoap2 library (not served by Maven Central): a SOAP envelope, with the members this app calls.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    public Object bodyIn;
    public Object bodyOut;
}
