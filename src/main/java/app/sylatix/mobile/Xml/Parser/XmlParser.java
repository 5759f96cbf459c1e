/*
 * Turns an XML string into a tree of Node objects using an XmlPull parser. Parse walks the event
 * stream with a stack of open elements. The first start tag becomes the root, and each later one
 * is attached under the element on top of the stack. Attributes become ChildNode pairs, and text
 * sets the Value of the innermost element. Every node is also kept in a flat list, numbered from 1
 * in document order, which the lookups by ID and by name scan. Parse must run before those
 * lookups, since the list is only created there.
 */
package app.sylatix.mobile.Xml.Parser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser {

	private Node StartNode;
	private ArrayList<Node> AllNodes;  
	private String XmlData;
	
	
	public XmlParser(String xmlData){
		XmlData = xmlData;
	}
	
	
	public void Parse() throws XmlPullParserException, IOException{
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// With namespace processing on, getName and getAttributeName return local names without
		// prefixes.
		factory.setNamespaceAware(true);
		XmlPullParser xpp = factory.newPullParser();
		
		xpp.setInput(new StringReader (this.XmlData));
		int eventType = xpp.getEventType();
		int nodeIDCount = 1;
		ArrayList<Node> activeNodes = new ArrayList<Node>();
		AllNodes = new ArrayList<Node>();
		StartNode = null;
		
		while (eventType != XmlPullParser.END_DOCUMENT) {
		 if(eventType == XmlPullParser.START_DOCUMENT) {
		     
		 } else if(eventType == XmlPullParser.END_DOCUMENT) {
		     activeNodes.clear();
		     nodeIDCount = 1;
		     AllNodes.clear();
		 } else if(eventType == XmlPullParser.START_TAG) {
		     String startTagName = xpp.getName();
		     
		     if(StartNode == null){
		    	 StartNode = new Node();
		    	 StartNode.Name = startTagName;
		    	 StartNode.SetNodeID(nodeIDCount);
		    	 activeNodes.add(StartNode);
		    	 nodeIDCount++;
		    	 AllNodes.add(StartNode);
		     }
		     else{
		    	 Node n = new Node();
		    	 n.Name = startTagName;
		    	 n.SetNodeID(nodeIDCount);
		    	 nodeIDCount++;
		    	 // Example: for <a><b/><c/></a>, a gets ID 1, then b gets 2 and c gets 3, and both
		    	 // attach to a.
		    	 Node openNode = activeNodes.get(activeNodes.size() - 1);
		    	 openNode.AddNode(n);
		    	 activeNodes.add(n);
		    	 AllNodes.add(n);
		     } 
		     
		     int i = xpp.getAttributeCount();
		     if(i > 0){
		    	 for(int j=0;j<i;j++){
		    		 String name = xpp.getAttributeName(j);
		    		 String value = xpp.getAttributeValue(j);
		    		 
		    		 ChildNode cn = new ChildNode(name, value);
		    		 Node n = activeNodes.get(activeNodes.size() - 1);
		    		 n.AddChildNode(cn);
		    	 }
		     }
		 } else if(eventType == XmlPullParser.END_TAG) {		
			 // Pops the closed element so that following siblings attach to its parent.
			 activeNodes.remove(activeNodes.size() - 1);
		 } else if(eventType == XmlPullParser.TEXT) {
			 String value = xpp.getText();
			 Node n = activeNodes.get(activeNodes.size() - 1);
			 // Each TEXT event overwrites Value, so the last text seen inside an element wins.
			 n.Value = value;
		 }
		 eventType = xpp.next();
		}
	}
	
	
	public Node GetStartNode(){
		return this.StartNode;
	}
	
	public Node GetNodeByID(int id){
		Node n = null;
		
		for(int i=0;i<AllNodes.size();i++){
			if(AllNodes.get(i).GetNodeID() == id){
				n = AllNodes.get(i);
				break;
			}
		}
		
		return n;
	}
	
	
	/**
	 * Matches at any depth, in document order, and returns an empty list when nothing matches.
	 */
	public ArrayList<Node> GetNodeListByName(String name){
		ArrayList<Node> nodes = new ArrayList<Node>();
		
		for(int i=0;i<AllNodes.size();i++){
			if(AllNodes.get(i).Name.equals(name)){
				nodes.add(AllNodes.get(i));
			}
		}
		
		return nodes;
	}
	
}
