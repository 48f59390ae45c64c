package com.welnomex.pmi;

import java.io.Serializable;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class encpasulating SRData. There are two types of SRData. Type1 is a
 * numeric data, and Type2 is string. Regardless of the type, value will be
 * convered to the string in {@link #getString()}
 */
public class SRData implements Serializable {
    static final long serialVersionUID = 0L;
    /** SRData name attribute */
    private String _name;
    /** SRData value attribute */
    private double _value;
    /** SRData string representation */
    private String _stringValue;

    /** XML document fragment used for SRData */
    private static final String XML_BEGIN = "<SRData name=\"";
    /** XML document fragment used for SRData */
    private static final String XML_NAME = "\" value=\"";
    /** XML document fragment used for SRData */
    private static final String XML_END = "\" />\n";

    public SRData() {
    }

    /**
     * Constructor for the SRData given name and value
     * @param name Name
     * @param value Value
     */
    public SRData(String name, double value) {
	_name = name;
	_value = value;
	// The numeric form is kept in sync as Java's decimal text of the double, so 3.0 is stored as
	// "3.0" and 1e21 as "1.0E21".
	_stringValue = String.valueOf(value);
    }
    
    /**
     * Constructor for the SRData given string name and value
     * @param name Name
     * @param value Value
     */
    public SRData(String name, String value) {
	_name = name;
	// _value is not set here and stays 0.0, so getValue() on a string SRData returns 0.0.
	_stringValue = value;
    }
    
    /**
     * Constructor for the SRData given XML document node
     * @param node Node based on XML document definition 
     */
    public SRData(Node node){
    	populate(node);
    }

    /**
     * Getter for the SRData name
     * @return name
     */
    public String getName() {
	return _name;
    }

    /**
     * Setter for the SRData name
     * @param name Name
     */
    private void setName(String name) {
	_name = name;
    }

    /**
     * Getter for the SRData value
     * @return value
     */
    public double getValue() {
	return _value;
    }

    /**
     * Setter for the numeric version of SRData value
     * @param value Numeric value
     */
    public void setValue(double value) {
	_value = value;
	_stringValue = String.valueOf(value);
    }

    /**
     * Getter for the string version of value
     * @return String representation of value
     */
    public String getString() {
	return _stringValue;
    }

    /**
     * Setter for the string version of value
     * @param value String value
     */
    private void setString(String value) {
	_stringValue = value;
        // Clears the numeric value so a string read from XML never leaves an earlier number
        // behind; getValue() is then 0.0 even for "42".
        _value = 0;
    }

    /**
     * XML document serialization of SRData
     * Use tab == "" by defualt
     * @return XML document string representation of this SRData object
     */
    public String toXml() {
	return toXml("");
    }
        
    /**
     * XML document serialization of SRData
     * @return XML document string representation of this SRData
     */
    public String toXml(String indent) {
        StringBuffer sb = new StringBuffer();
        sb.append(indent);         
        sb.append(XML_BEGIN);
        sb.append(XmlEncode(getName()));
	sb.append(XML_NAME);
        // A null string value is written as value="" because XmlEncode maps null to an empty
        // string.
        sb.append(XmlEncode(getString()));
	sb.append(XML_END);	
        return sb.toString();
    }

    /**
     * This creates the XML representation of the string.
     * @param xmlString A string representing some XML
     * @return The XML representation of the string.
     */
    static String XmlEncode(String xmlString) 
    {
        // Null encodes to an empty string rather than throwing, so toXml works on a partly filled
        // SRData.
        if (xmlString == null)
            return "";

        StringBuffer encoded = new StringBuffer();

        for ( int i=0; i<xmlString.length(); i++ ) {
            char ch = xmlString.charAt( i );
            // Only the four characters that can break the double-quoted attribute or markup are
            // escaped; apostrophes are left as is because the attributes are always double-quoted.
            // For example, a<"b" becomes a&lt;&quot;b&quot;.
            switch (ch) {
              case '&':  encoded.append("&amp;"); break;
              case '<':  encoded.append("&lt;"); break;
              case '>':  encoded.append("&gt;"); break;
              case '"':  encoded.append("&quot;"); break;
              default:   encoded.append( ch ); break;
            }
        }
        return encoded.toString();
    }
    /**
     * Populate SRData object with XML document node
     * @param node XML document fragment for the SR data 
     */
    private void populate(Node node){
          // Anything other than an SRData element is ignored and leaves the name and value null.
          if (node.getNodeType() != Node.ELEMENT_NODE)
              return;
          if (node.getNodeName() == null || !node.getNodeName().equals("SRData"))
                return;
          NamedNodeMap attributes = node.getAttributes();
          // Both attributes must be present; a missing name or value attribute makes getNamedItem
          // return null and this throws NullPointerException.
          setName(attributes.getNamedItem("name").getNodeValue());
          // XML values are always read back as strings, so a numeric SRData round-tripped through
          // toXml comes back with getValue() equal to 0.0.
          setString(attributes.getNamedItem("value").getNodeValue());
    }
}
