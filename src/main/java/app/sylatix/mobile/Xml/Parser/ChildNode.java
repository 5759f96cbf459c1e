/*
 * Name and value pair; XmlParser stores each element attribute as one.
 */
package app.sylatix.mobile.Xml.Parser;

public class ChildNode {

	public String Name;
	
	public String Value;
	
	
	public ChildNode(){				
	}
	
	public ChildNode(String name, String value){
		Name = name;
		Value = value;
	}
}
